/*
 * Builds AllowedApplicationsViewModel objects from a SavedStateHandle provider and an
 * AppsRepository provider held since construction. get() reads both providers and forwards to
 * newInstance. newInstance calls the two-argument constructor. create only wraps the constructor.
 */
package com.pelvazo.launcher.ui.viewModel;

import androidx.lifecycle.SavedStateHandle;

import com.pelvazo.launcher.data.repo.AppsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AllowedApplicationsViewModel_Factory implements Factory<AllowedApplicationsViewModel> {
  private final Provider<SavedStateHandle> stateProvider;

  private final Provider<AppsRepository> appsRepositoryProvider;

  public AllowedApplicationsViewModel_Factory(Provider<SavedStateHandle> stateProvider,
      Provider<AppsRepository> appsRepositoryProvider) {
    this.stateProvider = stateProvider;
    this.appsRepositoryProvider = appsRepositoryProvider;
  }

  @Override
  public AllowedApplicationsViewModel get() {
    // Arguments are fetched in constructor order: saved state first, then the repository. Each
    // call yields a new view model.
    return newInstance(stateProvider.get(), appsRepositoryProvider.get());
  }

  public static AllowedApplicationsViewModel_Factory create(
      Provider<SavedStateHandle> stateProvider,
      Provider<AppsRepository> appsRepositoryProvider) {
    return new AllowedApplicationsViewModel_Factory(stateProvider, appsRepositoryProvider);
  }

  /**
   * Lets callers holding a state handle and repository build the view model without providers.
   */
  public static AllowedApplicationsViewModel newInstance(SavedStateHandle state,
      AppsRepository appsRepository) {
    return new AllowedApplicationsViewModel(state, appsRepository);
  }
}
