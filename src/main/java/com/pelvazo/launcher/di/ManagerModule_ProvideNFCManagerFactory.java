/*
 * Lets Dagger build an NFCManager from three dependencies. get pulls a Context, an
 * MdmExecutorProvider and a LockdownSettingsRepository from their providers and passes them to
 * ManagerModule.provideNFCManager. create wraps the module and providers into a factory, and the
 * static provideNFCManager lets components call the module without one. The module must not return
 * null, because checkNotNullFromProvides throws if it does.
 */
package com.pelvazo.launcher.di;

import android.content.Context;

import com.pelvazo.launcher.data.repo.LockdownSettingsRepository;
import com.pelvazo.launcher.manager.MdmExecutorProvider;
import com.pelvazo.launcher.manager.NFCManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for NFCManager.
 */
public final class ManagerModule_ProvideNFCManagerFactory implements Factory<NFCManager> {
  private final ManagerModule module;

  private final Provider<Context> contextProvider;

  private final Provider<MdmExecutorProvider> mdmExecutorProvider;

  private final Provider<LockdownSettingsRepository> lockdownSettingsRepositoryProvider;

  public ManagerModule_ProvideNFCManagerFactory(ManagerModule module,
      Provider<Context> contextProvider, Provider<MdmExecutorProvider> mdmExecutorProvider,
      Provider<LockdownSettingsRepository> lockdownSettingsRepositoryProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.mdmExecutorProvider = mdmExecutorProvider;
    this.lockdownSettingsRepositoryProvider = lockdownSettingsRepositoryProvider;
  }

  @Override
  public NFCManager get() {
    // Each call resolves all three providers before calling the module, so whether the result is
    // shared depends on the module and component scoping, not on this factory.
    return provideNFCManager(module, contextProvider.get(), mdmExecutorProvider.get(), lockdownSettingsRepositoryProvider.get());
  }

  public static ManagerModule_ProvideNFCManagerFactory create(ManagerModule module,
      Provider<Context> contextProvider, Provider<MdmExecutorProvider> mdmExecutorProvider,
      Provider<LockdownSettingsRepository> lockdownSettingsRepositoryProvider) {
    return new ManagerModule_ProvideNFCManagerFactory(module, contextProvider, mdmExecutorProvider, lockdownSettingsRepositoryProvider);
  }

  public static NFCManager provideNFCManager(ManagerModule instance, Context context,
      MdmExecutorProvider mdmExecutorProvider,
      LockdownSettingsRepository lockdownSettingsRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideNFCManager(context, mdmExecutorProvider, lockdownSettingsRepository));
  }
}
