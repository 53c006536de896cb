/*
 * Creates ProfileInstanceActionDao objects by taking an AppDatabase from databaseProvider and
 * handing it to DatabaseModule.provideProfileInstanceActionDao. The factory stores only the module
 * and the provider and resolves the database each time get runs. The static helper applies the
 * same non-null check when a database is passed in directly.
 */
package com.pelvazo.launcher.di;

import com.pelvazo.launcher.data.db.AppDatabase;
import com.pelvazo.launcher.data.db.dao.ProfileInstanceActionDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideProfileInstanceActionDaoFactory implements Factory<ProfileInstanceActionDao> {
  private final DatabaseModule module;

  private final Provider<AppDatabase> databaseProvider;

  public DatabaseModule_ProvideProfileInstanceActionDaoFactory(DatabaseModule module,
      Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public ProfileInstanceActionDao get() {
    // The provider is resolved lazily here, so building the factory does not open or touch the
    // database.
    return provideProfileInstanceActionDao(module, databaseProvider.get());
  }

  public static DatabaseModule_ProvideProfileInstanceActionDaoFactory create(DatabaseModule module,
      Provider<AppDatabase> databaseProvider) {
    return new DatabaseModule_ProvideProfileInstanceActionDaoFactory(module, databaseProvider);
  }

  public static ProfileInstanceActionDao provideProfileInstanceActionDao(DatabaseModule instance,
      AppDatabase database) {
    // Rejects a null from the module method so that get never hands out null.
    return Preconditions.checkNotNullFromProvides(instance.provideProfileInstanceActionDao(database));
  }
}
