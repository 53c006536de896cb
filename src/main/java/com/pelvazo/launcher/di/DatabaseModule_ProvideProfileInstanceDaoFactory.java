/*
 * Builds a ProfileInstanceDao on demand: get fetches an AppDatabase from databaseProvider and
 * passes it to DatabaseModule.provideProfileInstanceDao. create is a static shortcut for the
 * constructor.
 */
package com.pelvazo.launcher.di;

import com.pelvazo.launcher.data.db.AppDatabase;
import com.pelvazo.launcher.data.db.dao.ProfileInstanceDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideProfileInstanceDaoFactory implements Factory<ProfileInstanceDao> {
  private final DatabaseModule module;

  private final Provider<AppDatabase> databaseProvider;

  public DatabaseModule_ProvideProfileInstanceDaoFactory(DatabaseModule module,
      Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public ProfileInstanceDao get() {
    // The database is obtained anew from the provider on every get, not cached in this factory.
    return provideProfileInstanceDao(module, databaseProvider.get());
  }

  public static DatabaseModule_ProvideProfileInstanceDaoFactory create(DatabaseModule module,
      Provider<AppDatabase> databaseProvider) {
    return new DatabaseModule_ProvideProfileInstanceDaoFactory(module, databaseProvider);
  }

  public static ProfileInstanceDao provideProfileInstanceDao(DatabaseModule instance,
      AppDatabase database) {
    // checkNotNullFromProvides turns a null module result into an exception at this point.
    return Preconditions.checkNotNullFromProvides(instance.provideProfileInstanceDao(database));
  }
}
