/*
 * Builds an AirplaneModeManager from three dependencies, a Context, an MdmExecutorProvider and a
 * LockdownSettingsRepository, by resolving each from its own provider and passing them to
 * ManagerModule.provideAirplaneModeManager. The factory only stores the module and the providers.
 * Nothing is resolved until get is called, so constructing or creating the factory has no side
 * effects on those dependencies.
 */
package com.pelvazo.launcher.di;

import android.content.Context;

import com.pelvazo.launcher.data.repo.LockdownSettingsRepository;
import com.pelvazo.launcher.manager.AirplaneModeManager;
import com.pelvazo.launcher.manager.MdmExecutorProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ManagerModule_ProvideAirplaneModeManagerFactory implements Factory<AirplaneModeManager> {
  private final ManagerModule module;

  private final Provider<Context> contextProvider;

  private final Provider<MdmExecutorProvider> mdmExecutorProvider;

  private final Provider<LockdownSettingsRepository> lockdownSettingsRepositoryProvider;

  public ManagerModule_ProvideAirplaneModeManagerFactory(ManagerModule module,
      Provider<Context> contextProvider,
      Provider<MdmExecutorProvider> mdmExecutorProvider,
      Provider<LockdownSettingsRepository> lockdownSettingsRepositoryProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.mdmExecutorProvider = mdmExecutorProvider;
    this.lockdownSettingsRepositoryProvider = lockdownSettingsRepositoryProvider;
  }

  @Override
  public AirplaneModeManager get() {
    // Arguments are evaluated left to right, so the providers are asked in the order context,
    // executor, repository; if one throws, the later ones are never asked.
    return provideAirplaneModeManager(module, contextProvider.get(), mdmExecutorProvider.get(), lockdownSettingsRepositoryProvider.get());
  }

  public static ManagerModule_ProvideAirplaneModeManagerFactory create(ManagerModule module,
      Provider<Context> contextProvider, Provider<MdmExecutorProvider> mdmExecutorProvider,
      Provider<LockdownSettingsRepository> lockdownSettingsRepositoryProvider) {
    // create is equivalent to calling the constructor and adds no caching or scoping of its own.
    return new ManagerModule_ProvideAirplaneModeManagerFactory(module, contextProvider, mdmExecutorProvider, lockdownSettingsRepositoryProvider);
  }

  public static AirplaneModeManager provideAirplaneModeManager(ManagerModule instance,
      Context context, MdmExecutorProvider mdmExecutorProvider,
      LockdownSettingsRepository lockdownSettingsRepository) {
    // The module result passes through checkNotNullFromProvides, so a null manager raises an
    // exception instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideAirplaneModeManager(context, mdmExecutorProvider, lockdownSettingsRepository));
  }
}
