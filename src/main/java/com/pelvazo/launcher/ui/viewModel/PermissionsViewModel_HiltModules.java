/*
 * Registers PermissionsViewModel with Hilt's view-model lookup. BindsModule binds the class into
 * the string-keyed ViewModel map. KeyModule contributes the same fully qualified name to the key
 * set. Both strings must be updated together if the class is renamed or moved.
 */
package com.pelvazo.launcher.ui.viewModel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class PermissionsViewModel_HiltModules {
  /**
   * Private constructor: the outer class only groups the nested modules and is never instantiated.
   */
  private PermissionsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.pelvazo.launcher.ui.viewModel.PermissionsViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(PermissionsViewModel viewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.pelvazo.launcher.ui.viewModel.PermissionsViewModel";
    }
  }
}
