/*
 * Builds VolumeRangeManager objects for Dagger from a Context and a LockdownSettingsRepository.
 * get() resolves both from the stored providers and passes them to the constructor, with no
 * MdmExecutorProvider involved.
 */
package com.pelvazo.launcher.manager;

import android.content.Context;

import com.pelvazo.launcher.data.repo.LockdownSettingsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VolumeRangeManager_Factory implements Factory<VolumeRangeManager> {
  private final Provider<Context> contextProvider;

  private final Provider<LockdownSettingsRepository> repositoryProvider;

  public VolumeRangeManager_Factory(Provider<Context> contextProvider,
      Provider<LockdownSettingsRepository> repositoryProvider) {
    this.contextProvider = contextProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public VolumeRangeManager get() {
    // A fresh VolumeRangeManager is produced per call, and any sharing of the Context or
    // repository comes from those providers' scoping.
    return newInstance(contextProvider.get(), repositoryProvider.get());
  }

  public static VolumeRangeManager_Factory create(Provider<Context> contextProvider,
      Provider<LockdownSettingsRepository> repositoryProvider) {
    return new VolumeRangeManager_Factory(contextProvider, repositoryProvider);
  }

  /**
   * Argument order matches the constructor: context first, then repository.
   */
  public static VolumeRangeManager newInstance(Context context,
      LockdownSettingsRepository repository) {
    return new VolumeRangeManager(context, repository);
  }
}
