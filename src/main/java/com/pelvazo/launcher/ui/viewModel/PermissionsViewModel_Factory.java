/*
 * Creates PermissionsViewModel objects from a SavedStateHandle provider and a
 * PermissionsRepository provider fixed at construction. get() pulls one value from each provider
 * and passes them to newInstance. newInstance calls the constructor. create merely wraps the
 * constructor.
 */
package com.pelvazo.launcher.ui.viewModel;

import androidx.lifecycle.SavedStateHandle;

import com.pelvazo.launcher.data.repo.PermissionsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PermissionsViewModel_Factory implements Factory<PermissionsViewModel> {
  private final Provider<SavedStateHandle> stateProvider;

  private final Provider<PermissionsRepository> repositoryProvider;

  public PermissionsViewModel_Factory(Provider<SavedStateHandle> stateProvider,
      Provider<PermissionsRepository> repositoryProvider) {
    this.stateProvider = stateProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public PermissionsViewModel get() {
    // State is fetched before the repository, matching the constructor's parameter order. A new
    // view model is returned each time.
    return newInstance(stateProvider.get(), repositoryProvider.get());
  }

  public static PermissionsViewModel_Factory create(Provider<SavedStateHandle> stateProvider,
      Provider<PermissionsRepository> repositoryProvider) {
    return new PermissionsViewModel_Factory(stateProvider, repositoryProvider);
  }

  /**
   * Lets code that already holds both arguments build the view model without providers.
   */
  public static PermissionsViewModel newInstance(SavedStateHandle state,
      PermissionsRepository repository) {
    return new PermissionsViewModel(state, repository);
  }
}
