/*
 * Builds NFCManager objects for Dagger. get() resolves an MdmExecutorProvider and a
 * LockdownSettingsRepository from the stored providers and passes them, in that order, to
 * newInstance, which runs the NFCManager constructor.
 */
package com.pelvazo.launcher.manager;

import com.pelvazo.launcher.data.repo.LockdownSettingsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NFCManager_Factory implements Factory<NFCManager> {
  private final Provider<MdmExecutorProvider> mdmExecutorProvider;

  private final Provider<LockdownSettingsRepository> repositoryProvider;

  public NFCManager_Factory(Provider<MdmExecutorProvider> mdmExecutorProvider,
      Provider<LockdownSettingsRepository> repositoryProvider) {
    this.mdmExecutorProvider = mdmExecutorProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public NFCManager get() {
    // Every call yields a new NFCManager, while its dependencies are shared only if their
    // providers hand back the same instances.
    return newInstance(mdmExecutorProvider.get(), repositoryProvider.get());
  }

  public static NFCManager_Factory create(Provider<MdmExecutorProvider> mdmExecutorProvider,
      Provider<LockdownSettingsRepository> repositoryProvider) {
    return new NFCManager_Factory(mdmExecutorProvider, repositoryProvider);
  }

  /**
   * Executor comes first and repository second, matching the NFCManager constructor.
   */
  public static NFCManager newInstance(MdmExecutorProvider mdmExecutorProvider,
      LockdownSettingsRepository repository) {
    return new NFCManager(mdmExecutorProvider, repository);
  }
}
