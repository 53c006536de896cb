/*
 * Builds RotationManager objects for Dagger from a Context and a LockdownSettingsRepository. get()
 * resolves both from the held providers, and the manager needs no MdmExecutorProvider.
 */
package com.pelvazo.launcher.manager;

import android.content.Context;

import com.pelvazo.launcher.data.repo.LockdownSettingsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RotationManager_Factory implements Factory<RotationManager> {
  private final Provider<Context> contextProvider;

  private final Provider<LockdownSettingsRepository> repositoryProvider;

  public RotationManager_Factory(Provider<Context> contextProvider,
      Provider<LockdownSettingsRepository> repositoryProvider) {
    this.contextProvider = contextProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public RotationManager get() {
    // Each call constructs a new RotationManager, with the Context first and the repository
    // second.
    return newInstance(contextProvider.get(), repositoryProvider.get());
  }

  public static RotationManager_Factory create(Provider<Context> contextProvider,
      Provider<LockdownSettingsRepository> repositoryProvider) {
    return new RotationManager_Factory(contextProvider, repositoryProvider);
  }

  /**
   * Lets code that already holds both dependencies build the manager without going through the
   * providers.
   */
  public static RotationManager newInstance(Context context, LockdownSettingsRepository repository) {
    return new RotationManager(context, repository);
  }
}
