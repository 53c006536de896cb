/*
 * Builds GPSManager objects for Dagger. get() resolves an MdmExecutorProvider and a
 * LockdownSettingsRepository from the stored providers and passes them, in that order, to
 * newInstance, which runs the GPSManager constructor.
 */
package com.pelvazo.launcher.manager;

import com.pelvazo.launcher.data.repo.LockdownSettingsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GPSManager_Factory implements Factory<GPSManager> {
  private final Provider<MdmExecutorProvider> mdmExecutorProvider;

  private final Provider<LockdownSettingsRepository> repositoryProvider;

  public GPSManager_Factory(Provider<MdmExecutorProvider> mdmExecutorProvider,
      Provider<LockdownSettingsRepository> repositoryProvider) {
    this.mdmExecutorProvider = mdmExecutorProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GPSManager get() {
    // A new GPSManager is made on every call, and reuse of its two dependencies depends only on
    // how the injected providers are scoped.
    return newInstance(mdmExecutorProvider.get(), repositoryProvider.get());
  }

  public static GPSManager_Factory create(Provider<MdmExecutorProvider> mdmExecutorProvider,
      Provider<LockdownSettingsRepository> repositoryProvider) {
    return new GPSManager_Factory(mdmExecutorProvider, repositoryProvider);
  }

  /**
   * Lets callers that already hold both dependencies construct the manager directly.
   */
  public static GPSManager newInstance(MdmExecutorProvider mdmExecutorProvider,
      LockdownSettingsRepository repository) {
    return new GPSManager(mdmExecutorProvider, repository);
  }
}
