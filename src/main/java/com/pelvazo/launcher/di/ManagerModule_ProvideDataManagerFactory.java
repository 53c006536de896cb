/*
 * Supplies a DataManager by resolving a Context, an MdmExecutorProvider and a
 * LockdownSettingsRepository from their providers and handing all three to
 * ManagerModule.provideDataManager. The static provideDataManager does the same delegation for
 * callers that already hold the dependencies. Resolution happens only in get, not when the factory
 * is built.
 */
package com.pelvazo.launcher.di;

import android.content.Context;

import com.pelvazo.launcher.data.repo.LockdownSettingsRepository;
import com.pelvazo.launcher.manager.DataManager;
import com.pelvazo.launcher.manager.MdmExecutorProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ManagerModule_ProvideDataManagerFactory implements Factory<DataManager> {
  private final ManagerModule module;

  private final Provider<Context> contextProvider;

  private final Provider<MdmExecutorProvider> mdmExecutorProvider;

  private final Provider<LockdownSettingsRepository> lockdownSettingsRepositoryProvider;

  public ManagerModule_ProvideDataManagerFactory(ManagerModule module,
      Provider<Context> contextProvider,
      Provider<MdmExecutorProvider> mdmExecutorProvider,
      Provider<LockdownSettingsRepository> lockdownSettingsRepositoryProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.mdmExecutorProvider = mdmExecutorProvider;
    this.lockdownSettingsRepositoryProvider = lockdownSettingsRepositoryProvider;
  }

  @Override
  public DataManager get() {
    // Java evaluates these provider calls left to right, so the Context is obtained first and the
    // repository last; an exception from an earlier provider skips the later ones.
    return provideDataManager(module, contextProvider.get(), mdmExecutorProvider.get(), lockdownSettingsRepositoryProvider.get());
  }

  public static ManagerModule_ProvideDataManagerFactory create(ManagerModule module,
      Provider<Context> contextProvider, Provider<MdmExecutorProvider> mdmExecutorProvider,
      Provider<LockdownSettingsRepository> lockdownSettingsRepositoryProvider) {
    // This returns a new factory each time and keeps no state beyond the module and the three
    // providers.
    return new ManagerModule_ProvideDataManagerFactory(module, contextProvider, mdmExecutorProvider, lockdownSettingsRepositoryProvider);
  }

  public static DataManager provideDataManager(ManagerModule instance, Context context,
      MdmExecutorProvider mdmExecutorProvider,
      LockdownSettingsRepository lockdownSettingsRepository) {
    // A null DataManager from the module fails here rather than reaching the class being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideDataManager(context, mdmExecutorProvider, lockdownSettingsRepository));
  }
}
