/*
 * Builds a RecentAppsManager for injection from three dependencies: a Context, a
 * LockdownSettingsRepository and an MdmExecutorProvider. get() resolves each provider at call time
 * and passes the values, in that order, to the static provideRecentAppsManager. That method calls
 * ManagerModule and rejects a null result. The factory keeps no built instance, so every get()
 * asks the module again.
 */
package com.pelvazo.launcher.di;

import android.content.Context;

import com.pelvazo.launcher.data.repo.LockdownSettingsRepository;
import com.pelvazo.launcher.manager.MdmExecutorProvider;
import com.pelvazo.launcher.manager.RecentAppsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for RecentAppsManager.
 */
public final class ManagerModule_ProvideRecentAppsManagerFactory implements Factory<RecentAppsManager> {
  private final ManagerModule module;

  private final Provider<Context> contextProvider;

  private final Provider<LockdownSettingsRepository> lockdownSettingsRepositoryProvider;

  /**
   * This field is a Provider wrapping an MdmExecutorProvider; get() unwraps it once per call.
   */
  private final Provider<MdmExecutorProvider> mdmExecutorProvider;

  public ManagerModule_ProvideRecentAppsManagerFactory(ManagerModule module,
      Provider<Context> contextProvider,
      Provider<LockdownSettingsRepository> lockdownSettingsRepositoryProvider,
      Provider<MdmExecutorProvider> mdmExecutorProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.lockdownSettingsRepositoryProvider = lockdownSettingsRepositoryProvider;
    this.mdmExecutorProvider = mdmExecutorProvider;
  }

  @Override
  public RecentAppsManager get() {
    // Each provider's get() runs before the module call, so a dependency that fails to build stops
    // construction here.
    return provideRecentAppsManager(module, contextProvider.get(), lockdownSettingsRepositoryProvider.get(), mdmExecutorProvider.get());
  }

  public static ManagerModule_ProvideRecentAppsManagerFactory create(ManagerModule module,
      Provider<Context> contextProvider,
      Provider<LockdownSettingsRepository> lockdownSettingsRepositoryProvider,
      Provider<MdmExecutorProvider> mdmExecutorProvider) {
    return new ManagerModule_ProvideRecentAppsManagerFactory(module, contextProvider, lockdownSettingsRepositoryProvider, mdmExecutorProvider);
  }

  public static RecentAppsManager provideRecentAppsManager(ManagerModule instance, Context context,
      LockdownSettingsRepository lockdownSettingsRepository,
      MdmExecutorProvider mdmExecutorProvider) {
    // Throws a NullPointerException instead of returning null when the module method yields null.
    return Preconditions.checkNotNullFromProvides(instance.provideRecentAppsManager(context, lockdownSettingsRepository, mdmExecutorProvider));
  }
}
