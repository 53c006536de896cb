/*
 * Creates AdminSettingsViewModel objects for Dagger by pulling an AdminSettingsRepository from a
 * provider and passing it to the view model's constructor. create wraps a provider in a factory,
 * and newInstance builds a view model from a repository already at hand.
 */
package com.pelvazo.launcher.ui.viewModel;

import com.pelvazo.launcher.data.repo.AdminSettingsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdminSettingsViewModel_Factory implements Factory<AdminSettingsViewModel> {
  private final Provider<AdminSettingsRepository> adminSettingsRepositoryProvider;

  public AdminSettingsViewModel_Factory(
      Provider<AdminSettingsRepository> adminSettingsRepositoryProvider) {
    this.adminSettingsRepositoryProvider = adminSettingsRepositoryProvider;
  }

  @Override
  public AdminSettingsViewModel get() {
    // Each get() builds a new view model and asks the provider for the repository again.
    return newInstance(adminSettingsRepositoryProvider.get());
  }

  public static AdminSettingsViewModel_Factory create(
      Provider<AdminSettingsRepository> adminSettingsRepositoryProvider) {
    return new AdminSettingsViewModel_Factory(adminSettingsRepositoryProvider);
  }

  /**
   * Usable without any provider, for example when the caller already holds the repository.
   */
  public static AdminSettingsViewModel newInstance(
      AdminSettingsRepository adminSettingsRepository) {
    return new AdminSettingsViewModel(adminSettingsRepository);
  }
}
