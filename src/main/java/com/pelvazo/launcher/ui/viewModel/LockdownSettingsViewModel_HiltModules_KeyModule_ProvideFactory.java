/*
 * Wraps KeyModule.provide as a Dagger Factory so the lockdown settings key string can be injected
 * like any binding. A single stateless instance is held in a lazily loaded holder class.
 */
package com.pelvazo.launcher.ui.viewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LockdownSettingsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static LockdownSettingsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if the module method returns null; it returns a string constant, so the check passes.
    return Preconditions.checkNotNullFromProvides(LockdownSettingsViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class is loaded, and INSTANCE created, only on the first create() call.
   */
  private static final class InstanceHolder {
    private static final LockdownSettingsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LockdownSettingsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
