/*
 * Registers AllowedApplicationsViewModel with Hilt's view-model lookup. BindsModule binds the
 * class into a string-keyed map of ViewModel instances. KeyModule contributes the identical key
 * string to the key set. Both strings are the class's fully qualified name and must be changed
 * together if the class moves.
 */
package com.pelvazo.launcher.ui.viewModel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AllowedApplicationsViewModel_HiltModules {
  /**
   * Private constructor: this holder only groups the two nested modules and is never instantiated.
   */
  private AllowedApplicationsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.pelvazo.launcher.ui.viewModel.AllowedApplicationsViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(AllowedApplicationsViewModel viewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.pelvazo.launcher.ui.viewModel.AllowedApplicationsViewModel";
    }
  }
}
