/*
 * Produces HomeScreenAppDao instances for injection by resolving an AppDatabase through its
 * provider and delegating to DatabaseModule.provideHomeScreenDao. create and the public
 * constructor build the same factory. The static provideHomeScreenDao bypasses the provider when a
 * database is already available.
 */
package com.pelvazo.launcher.di;

import com.pelvazo.launcher.data.db.AppDatabase;
import com.pelvazo.launcher.data.db.dao.HomeScreenAppDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideHomeScreenDaoFactory implements Factory<HomeScreenAppDao> {
  private final DatabaseModule module;

  private final Provider<AppDatabase> appDatabaseProvider;

  public DatabaseModule_ProvideHomeScreenDaoFactory(DatabaseModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public HomeScreenAppDao get() {
    // The database is requested only when a DAO is requested, not when the factory is built.
    return provideHomeScreenDao(module, appDatabaseProvider.get());
  }

  public static DatabaseModule_ProvideHomeScreenDaoFactory create(DatabaseModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    return new DatabaseModule_ProvideHomeScreenDaoFactory(module, appDatabaseProvider);
  }

  public static HomeScreenAppDao provideHomeScreenDao(DatabaseModule instance,
      AppDatabase appDatabase) {
    // checkNotNullFromProvides throws if the module method returns null, so callers never receive
    // a null DAO.
    return Preconditions.checkNotNullFromProvides(instance.provideHomeScreenDao(appDatabase));
  }
}
