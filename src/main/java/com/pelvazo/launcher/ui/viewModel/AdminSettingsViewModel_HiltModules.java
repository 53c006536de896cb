/*
 * Registers AdminSettingsViewModel with Hilt's view-model lookup through two Dagger modules.
 * BindsModule adds the view model to a string-keyed map of ViewModel bindings. KeyModule adds the
 * same fully qualified class name to a key set. Renaming or moving the class means changing both
 * strings together.
 */
package com.pelvazo.launcher.ui.viewModel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AdminSettingsViewModel_HiltModules {
  /**
   * Private constructor: the outer class only groups the nested modules and is never instantiated.
   */
  private AdminSettingsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.pelvazo.launcher.ui.viewModel.AdminSettingsViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(AdminSettingsViewModel viewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.pelvazo.launcher.ui.viewModel.AdminSettingsViewModel";
    }
  }
}
