/*
 * Exposes KeyModule.provide as a Dagger Factory, so the admin settings key string can be requested
 * like any binding. One shared, stateless instance is kept in a lazily loaded holder.
 */
package com.pelvazo.launcher.ui.viewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AdminSettingsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AdminSettingsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the module returns null; a constant is returned here, so
    // it passes.
    return Preconditions.checkNotNullFromProvides(AdminSettingsViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * INSTANCE is built when this nested class is first loaded, on the first create() call.
   */
  private static final class InstanceHolder {
    private static final AdminSettingsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AdminSettingsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
