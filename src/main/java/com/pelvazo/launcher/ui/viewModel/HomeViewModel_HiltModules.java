/*
 * Registers HomeViewModel with Hilt's view-model lookup through two modules. BindsModule maps the
 * class name to the view model in the ViewModel map. KeyModule adds the same name to the key set,
 * so both strings must stay identical.
 */
package com.pelvazo.launcher.ui.viewModel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class HomeViewModel_HiltModules {
  /**
   * Private constructor: the outer class only holds the modules and is never instantiated.
   */
  private HomeViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.pelvazo.launcher.ui.viewModel.HomeViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(HomeViewModel viewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.pelvazo.launcher.ui.viewModel.HomeViewModel";
    }
  }
}
