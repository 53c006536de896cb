/*
 * Builds DataManager objects for Dagger. get() resolves an MdmExecutorProvider and a
 * LockdownSettingsRepository from the stored providers and hands them, in that order, to
 * newInstance, which calls the DataManager constructor.
 */
package com.pelvazo.launcher.manager;

import com.pelvazo.launcher.data.repo.LockdownSettingsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DataManager_Factory implements Factory<DataManager> {
  private final Provider<MdmExecutorProvider> mdmExecutorProvider;

  private final Provider<LockdownSettingsRepository> repositoryProvider;

  public DataManager_Factory(Provider<MdmExecutorProvider> mdmExecutorProvider,
      Provider<LockdownSettingsRepository> repositoryProvider) {
    this.mdmExecutorProvider = mdmExecutorProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DataManager get() {
    // Each call builds a fresh DataManager, while the dependencies are shared only if their
    // providers return the same objects.
    return newInstance(mdmExecutorProvider.get(), repositoryProvider.get());
  }

  public static DataManager_Factory create(Provider<MdmExecutorProvider> mdmExecutorProvider,
      Provider<LockdownSettingsRepository> repositoryProvider) {
    return new DataManager_Factory(mdmExecutorProvider, repositoryProvider);
  }

  /**
   * Constructor argument order is executor first, then repository.
   */
  public static DataManager newInstance(MdmExecutorProvider mdmExecutorProvider,
      LockdownSettingsRepository repository) {
    return new DataManager(mdmExecutorProvider, repository);
  }
}
