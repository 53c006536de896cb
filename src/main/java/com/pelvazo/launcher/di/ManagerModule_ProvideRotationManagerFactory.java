/*
 * Builds a RotationManager for injection by giving ManagerModule.provideRotationManager a Context
 * and a LockdownSettingsRepository. get() pulls both values from their providers on each call and
 * defers to the static provideRotationManager, which does the module call and the null check.
 * create() and the constructor only store the module and the two providers.
 */
package com.pelvazo.launcher.di;

import android.content.Context;

import com.pelvazo.launcher.data.repo.LockdownSettingsRepository;
import com.pelvazo.launcher.manager.RotationManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for RotationManager.
 */
public final class ManagerModule_ProvideRotationManagerFactory implements Factory<RotationManager> {
  private final ManagerModule module;

  private final Provider<Context> contextProvider;

  private final Provider<LockdownSettingsRepository> lockdownSettingsRepositoryProvider;

  public ManagerModule_ProvideRotationManagerFactory(ManagerModule module,
      Provider<Context> contextProvider,
      Provider<LockdownSettingsRepository> lockdownSettingsRepositoryProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.lockdownSettingsRepositoryProvider = lockdownSettingsRepositoryProvider;
  }

  @Override
  public RotationManager get() {
    // Nothing is cached here: each call resolves both providers afresh and asks the module again.
    return provideRotationManager(module, contextProvider.get(), lockdownSettingsRepositoryProvider.get());
  }

  public static ManagerModule_ProvideRotationManagerFactory create(ManagerModule module,
      Provider<Context> contextProvider,
      Provider<LockdownSettingsRepository> lockdownSettingsRepositoryProvider) {
    return new ManagerModule_ProvideRotationManagerFactory(module, contextProvider, lockdownSettingsRepositoryProvider);
  }

  public static RotationManager provideRotationManager(ManagerModule instance, Context context,
      LockdownSettingsRepository lockdownSettingsRepository) {
    // A null from the module becomes a NullPointerException from checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(instance.provideRotationManager(context, lockdownSettingsRepository));
  }
}
