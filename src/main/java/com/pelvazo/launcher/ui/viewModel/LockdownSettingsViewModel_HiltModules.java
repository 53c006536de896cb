/*
 * Registers LockdownSettingsViewModel with Hilt's view-model lookup through two Dagger modules.
 * BindsModule places the view model into the ViewModel map under its fully qualified class name.
 * KeyModule adds that same name to the key set. Moving or renaming the class requires editing both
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

public final class LockdownSettingsViewModel_HiltModules {
  /**
   * Private constructor: the class only namespaces the nested modules and is never instantiated.
   */
  private LockdownSettingsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.pelvazo.launcher.ui.viewModel.LockdownSettingsViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(LockdownSettingsViewModel viewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.pelvazo.launcher.ui.viewModel.LockdownSettingsViewModel";
    }
  }
}
