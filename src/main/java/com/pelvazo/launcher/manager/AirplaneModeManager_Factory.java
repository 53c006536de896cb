/*
 * Builds AirplaneModeManager objects for Dagger. get() takes one MdmExecutorProvider and one
 * LockdownSettingsRepository from the providers it holds and passes them, in that order, to the
 * manager's constructor through newInstance.
 */
package com.pelvazo.launcher.manager;

import com.pelvazo.launcher.data.repo.LockdownSettingsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AirplaneModeManager_Factory implements Factory<AirplaneModeManager> {
  private final Provider<MdmExecutorProvider> mdmExecutorProvider;

  private final Provider<LockdownSettingsRepository> repositoryProvider;

  public AirplaneModeManager_Factory(Provider<MdmExecutorProvider> mdmExecutorProvider,
      Provider<LockdownSettingsRepository> repositoryProvider) {
    this.mdmExecutorProvider = mdmExecutorProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AirplaneModeManager get() {
    // Both providers are queried again on every call and a new manager is constructed each time,
    // so any sharing of the two dependencies comes from how those providers are scoped.
    return newInstance(mdmExecutorProvider.get(), repositoryProvider.get());
  }

  public static AirplaneModeManager_Factory create(
      Provider<MdmExecutorProvider> mdmExecutorProvider,
      Provider<LockdownSettingsRepository> repositoryProvider) {
    return new AirplaneModeManager_Factory(mdmExecutorProvider, repositoryProvider);
  }

  /**
   * Takes already-resolved dependencies, so code that holds both can build a manager without going
   * through the providers.
   */
  public static AirplaneModeManager newInstance(MdmExecutorProvider mdmExecutorProvider,
      LockdownSettingsRepository repository) {
    return new AirplaneModeManager(mdmExecutorProvider, repository);
  }
}
