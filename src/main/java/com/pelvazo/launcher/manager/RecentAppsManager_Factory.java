/*
 * Builds RecentAppsManager objects for Dagger from three dependencies: a Context, a
 * LockdownSettingsRepository and an MdmExecutorProvider. get() resolves all three from the stored
 * providers and forwards them to newInstance in exactly that order.
 */
package com.pelvazo.launcher.manager;

import android.content.Context;

import com.pelvazo.launcher.data.repo.LockdownSettingsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RecentAppsManager_Factory implements Factory<RecentAppsManager> {
  private final Provider<Context> contextProvider;

  private final Provider<LockdownSettingsRepository> repositoryProvider;

  /**
   * Unlike the single-purpose managers built with only an executor and a repository, this one also
   * needs a Context, and the executor comes last in every parameter list here.
   */
  private final Provider<MdmExecutorProvider> mdmExecutorProvider;

  public RecentAppsManager_Factory(Provider<Context> contextProvider,
      Provider<LockdownSettingsRepository> repositoryProvider,
      Provider<MdmExecutorProvider> mdmExecutorProvider) {
    this.contextProvider = contextProvider;
    this.repositoryProvider = repositoryProvider;
    this.mdmExecutorProvider = mdmExecutorProvider;
  }

  @Override
  public RecentAppsManager get() {
    // All three providers are queried on each call and a new RecentAppsManager is constructed, so
    // reordering these arguments would break the match with the constructor.
    return newInstance(contextProvider.get(), repositoryProvider.get(), mdmExecutorProvider.get());
  }

  public static RecentAppsManager_Factory create(Provider<Context> contextProvider,
      Provider<LockdownSettingsRepository> repositoryProvider,
      Provider<MdmExecutorProvider> mdmExecutorProvider) {
    return new RecentAppsManager_Factory(contextProvider, repositoryProvider, mdmExecutorProvider);
  }

  /**
   * Takes already-resolved dependencies in the constructor's order: context, repository, executor.
   */
  public static RecentAppsManager newInstance(Context context, LockdownSettingsRepository repository,
      MdmExecutorProvider mdmExecutorProvider) {
    return new RecentAppsManager(context, repository, mdmExecutorProvider);
  }
}
