/*
 * Builds a VolumeRangeManager for injection from a Context and a LockdownSettingsRepository. get()
 * resolves both providers when called, then the static provideVolumeRangeManager passes them to
 * ManagerModule and refuses a null result. The constructor and create() only keep references; no
 * manager is held between calls.
 */
package com.pelvazo.launcher.di;

import android.content.Context;

import com.pelvazo.launcher.data.repo.LockdownSettingsRepository;
import com.pelvazo.launcher.manager.VolumeRangeManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for VolumeRangeManager.
 */
public final class ManagerModule_ProvideVolumeRangeManagerFactory implements Factory<VolumeRangeManager> {
  private final ManagerModule module;

  private final Provider<Context> contextProvider;

  /**
   * The rotation and recent-apps factories depend on the same repository type, each through its
   * own provider field.
   */
  private final Provider<LockdownSettingsRepository> lockdownSettingsRepositoryProvider;

  public ManagerModule_ProvideVolumeRangeManagerFactory(ManagerModule module,
      Provider<Context> contextProvider,
      Provider<LockdownSettingsRepository> lockdownSettingsRepositoryProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.lockdownSettingsRepositoryProvider = lockdownSettingsRepositoryProvider;
  }

  @Override
  public VolumeRangeManager get() {
    // Both providers are read on every call, so each get() builds through the module anew.
    return provideVolumeRangeManager(module, contextProvider.get(), lockdownSettingsRepositoryProvider.get());
  }

  public static ManagerModule_ProvideVolumeRangeManagerFactory create(ManagerModule module,
      Provider<Context> contextProvider,
      Provider<LockdownSettingsRepository> lockdownSettingsRepositoryProvider) {
    return new ManagerModule_ProvideVolumeRangeManagerFactory(module, contextProvider, lockdownSettingsRepositoryProvider);
  }

  public static VolumeRangeManager provideVolumeRangeManager(ManagerModule instance,
      Context context, LockdownSettingsRepository lockdownSettingsRepository) {
    // Throws rather than returning a null manager.
    return Preconditions.checkNotNullFromProvides(instance.provideVolumeRangeManager(context, lockdownSettingsRepository));
  }
}
