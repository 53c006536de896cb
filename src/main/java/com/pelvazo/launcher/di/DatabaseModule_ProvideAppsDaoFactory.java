/*
 * Supplies an AppDao by taking an AppDatabase from its provider and passing it to
 * DatabaseModule.provideAppsDao. get asks the provider on every call, so whether the same database
 * comes back depends on that provider. The static provideAppsDao can be called directly when a
 * database is already in hand. A null from the module is rejected by checkNotNullFromProvides and
 * is never returned.
 */
package com.pelvazo.launcher.di;

import com.pelvazo.launcher.data.db.AppDatabase;
import com.pelvazo.launcher.data.db.dao.AppDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideAppsDaoFactory implements Factory<AppDao> {
  private final DatabaseModule module;

  private final Provider<AppDatabase> appDatabaseProvider;

  public DatabaseModule_ProvideAppsDaoFactory(DatabaseModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public AppDao get() {
    return provideAppsDao(module, appDatabaseProvider.get());
  }

  public static DatabaseModule_ProvideAppsDaoFactory create(DatabaseModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    return new DatabaseModule_ProvideAppsDaoFactory(module, appDatabaseProvider);
  }

  public static AppDao provideAppsDao(DatabaseModule instance, AppDatabase appDatabase) {
    return Preconditions.checkNotNullFromProvides(instance.provideAppsDao(appDatabase));
  }
}
