/*
 * Wraps KeyModule.provide in a Dagger Factory so the allowed-applications key string can be
 * requested as a binding. One stateless instance is shared through a lazily loaded holder class.
 */
package com.pelvazo.launcher.ui.viewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AllowedApplicationsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AllowedApplicationsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // The null check throws on a null result; the module returns a constant, so it always passes.
    return Preconditions.checkNotNullFromProvides(AllowedApplicationsViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The JVM creates INSTANCE when this nested class first loads, on the first create() call.
   */
  private static final class InstanceHolder {
    private static final AllowedApplicationsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AllowedApplicationsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
