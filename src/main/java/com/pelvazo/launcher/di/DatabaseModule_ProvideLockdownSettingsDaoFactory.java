/*
 * Yields a LockdownSettingsDao by pulling an AppDatabase from the injected provider and calling
 * DatabaseModule.provideLockdownSettingsDao with it. The factory keeps the module and the provider
 * and resolves the database only inside get.
 */
package com.pelvazo.launcher.di;

import com.pelvazo.launcher.data.db.AppDatabase;
import com.pelvazo.launcher.data.db.dao.LockdownSettingsDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideLockdownSettingsDaoFactory implements Factory<LockdownSettingsDao> {
  private final DatabaseModule module;

  private final Provider<AppDatabase> appDatabaseProvider;

  public DatabaseModule_ProvideLockdownSettingsDaoFactory(DatabaseModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public LockdownSettingsDao get() {
    // Each call to get goes through the provider again; any sharing of the database instance is up
    // to that provider.
    return provideLockdownSettingsDao(module, appDatabaseProvider.get());
  }

  public static DatabaseModule_ProvideLockdownSettingsDaoFactory create(DatabaseModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    return new DatabaseModule_ProvideLockdownSettingsDaoFactory(module, appDatabaseProvider);
  }

  public static LockdownSettingsDao provideLockdownSettingsDao(DatabaseModule instance,
      AppDatabase appDatabase) {
    // A null returned by the module fails here instead of propagating to injection sites.
    return Preconditions.checkNotNullFromProvides(instance.provideLockdownSettingsDao(appDatabase));
  }
}
