/*
 * Builds LockdownSettingsViewModel objects from a SavedStateHandle provider and a
 * LockdownSettingsRepository provider captured at construction. get() reads both providers, state
 * first, and forwards them to newInstance. newInstance invokes the constructor. create wraps the
 * constructor so callers need not use new.
 */
package com.pelvazo.launcher.ui.viewModel;

import androidx.lifecycle.SavedStateHandle;

import com.pelvazo.launcher.data.repo.LockdownSettingsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LockdownSettingsViewModel_Factory implements Factory<LockdownSettingsViewModel> {
  private final Provider<SavedStateHandle> stateProvider;

  private final Provider<LockdownSettingsRepository> repositoryProvider;

  public LockdownSettingsViewModel_Factory(Provider<SavedStateHandle> stateProvider,
      Provider<LockdownSettingsRepository> repositoryProvider) {
    this.stateProvider = stateProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public LockdownSettingsViewModel get() {
    // Every call produces a new view model and asks both providers again.
    return newInstance(stateProvider.get(), repositoryProvider.get());
  }

  public static LockdownSettingsViewModel_Factory create(
      Provider<SavedStateHandle> stateProvider,
      Provider<LockdownSettingsRepository> repositoryProvider) {
    return new LockdownSettingsViewModel_Factory(stateProvider, repositoryProvider);
  }

  /**
   * Builds the view model directly when the caller already has the state handle and repository.
   */
  public static LockdownSettingsViewModel newInstance(SavedStateHandle state,
      LockdownSettingsRepository repository) {
    return new LockdownSettingsViewModel(state, repository);
  }
}
