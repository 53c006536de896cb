/*
 * Produces a GPSManager by pulling a Context, an MdmExecutorProvider and a
 * LockdownSettingsRepository from their providers and passing them to
 * ManagerModule.provideGPSManager. The factory holds only these references and resolves the
 * dependencies on each get. The static provideGPSManager applies the same delegation and null
 * check to arguments supplied directly.
 */
package com.pelvazo.launcher.di;

import android.content.Context;

import com.pelvazo.launcher.data.repo.LockdownSettingsRepository;
import com.pelvazo.launcher.manager.GPSManager;
import com.pelvazo.launcher.manager.MdmExecutorProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ManagerModule_ProvideGPSManagerFactory implements Factory<GPSManager> {
  private final ManagerModule module;

  private final Provider<Context> contextProvider;

  private final Provider<MdmExecutorProvider> mdmExecutorProvider;

  private final Provider<LockdownSettingsRepository> lockdownSettingsRepositoryProvider;

  public ManagerModule_ProvideGPSManagerFactory(ManagerModule module,
      Provider<Context> contextProvider, Provider<MdmExecutorProvider> mdmExecutorProvider,
      Provider<LockdownSettingsRepository> lockdownSettingsRepositoryProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.mdmExecutorProvider = mdmExecutorProvider;
    this.lockdownSettingsRepositoryProvider = lockdownSettingsRepositoryProvider;
  }

  @Override
  public GPSManager get() {
    // The three providers are asked in argument order; whether repeated calls to get share
    // dependency instances depends on those providers, not on this factory.
    return provideGPSManager(module, contextProvider.get(), mdmExecutorProvider.get(), lockdownSettingsRepositoryProvider.get());
  }

  public static ManagerModule_ProvideGPSManagerFactory create(ManagerModule module,
      Provider<Context> contextProvider, Provider<MdmExecutorProvider> mdmExecutorProvider,
      Provider<LockdownSettingsRepository> lockdownSettingsRepositoryProvider) {
    // create only wraps the constructor, so two calls yield two independent factories over the
    // same providers.
    return new ManagerModule_ProvideGPSManagerFactory(module, contextProvider, mdmExecutorProvider, lockdownSettingsRepositoryProvider);
  }

  public static GPSManager provideGPSManager(ManagerModule instance, Context context,
      MdmExecutorProvider mdmExecutorProvider,
      LockdownSettingsRepository lockdownSettingsRepository) {
    // checkNotNullFromProvides throws if the module returns null, so get never yields a null
    // GPSManager.
    return Preconditions.checkNotNullFromProvides(instance.provideGPSManager(context, mdmExecutorProvider, lockdownSettingsRepository));
  }
}
