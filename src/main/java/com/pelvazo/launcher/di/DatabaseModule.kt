/*
 * Supplies Room's AppDatabase and its DAOs to Hilt's singleton component. provideAppDatabase opens
 * one database file and registers the migration from schema version 1 to 2. Each DAO provider asks
 * that database for its DAO, so any class that injects a DAO causes the database to be created
 * first.
 */
package com.pelvazo.launcher.di

import android.content.Context
import androidx.room.Room
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.pelvazo.launcher.data.db.AppDatabase
import com.pelvazo.launcher.data.db.dao.AppDao
import com.pelvazo.launcher.data.db.dao.HomeScreenAppDao
import com.pelvazo.launcher.data.db.dao.LockdownSettingsDao
import com.pelvazo.launcher.data.db.dao.ProfileInstanceActionDao
import com.pelvazo.launcher.data.db.dao.ProfileInstanceDao
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class DatabaseModule {
    /**
     * This provider is unscoped, so Dagger calls it for every injection of HomeScreenAppDao, and
     * the same holds for the other DAO providers. Each result still comes from the one singleton
     * AppDatabase.
     */
    @Provides
    fun provideHomeScreenDao(appDatabase: AppDatabase): HomeScreenAppDao {
        return appDatabase.homeScreenAppDao()
    }

    @Provides
    fun provideLockdownSettingsDao(appDatabase: AppDatabase): LockdownSettingsDao {
        return appDatabase.lockdownSettingsDao()
    }

    @Provides
    fun provideAppsDao(appDatabase: AppDatabase): AppDao {
        return appDatabase.appsDao()
    }

    @Provides
    fun provideProfileInstanceDao(database: AppDatabase): ProfileInstanceDao =
        database.profileInstanceDao()

    @Provides
    fun provideProfileInstanceActionDao(database: AppDatabase): ProfileInstanceActionDao =
        database.profileInstanceActionDao()

    /**
     * Singleton so only one Room database is opened on the pelvazo_launcher file.
     */
    @Singleton
    @Provides
    fun provideAppDatabase(@ApplicationContext appContext: Context): AppDatabase {
        // Adds the APN columns to lockdown_settings and creates the apps, profile_instance and
        // profile_instance_action tables. Room checks the migrated schema against the entities of
        // AppDatabase when it opens, so these column names, types, nullability and defaults must
        // stay in step with those entities.
        val MIGRATION_1_2 = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // A NOT NULL column needs a DEFAULT here so that SQLite can fill the rows that
                // already exist with 0 when the column is added.
                database.execSQL(
                    "ALTER TABLE lockdown_settings ADD COLUMN enable_force_apn INTEGER DEFAULT 0 NOT NULL"
                )
                database.execSQL(
                    "ALTER TABLE lockdown_settings ADD COLUMN apn TEXT DEFAULT undefined"
                )
                database.execSQL(
                    "ALTER TABLE lockdown_settings ADD COLUMN apn_name TEXT DEFAULT undefined"
                )

                // Create the apps table
                database.execSQL("""
                    CREATE TABLE IF NOT EXISTS apps (
                        id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
                        label TEXT NOT NULL,
                        package_name TEXT NOT NULL UNIQUE,
                        approved INTEGER NOT NULL DEFAULT 0,
                        show INTEGER NOT NULL DEFAULT 0,
                        icon BLOB,
                        UNIQUE(package_name)
                    )
                """)

                // Create unique index on package_name
                database.execSQL("CREATE UNIQUE INDEX index_apps_package_name ON apps (package_name)")

                // Migration for ProfileInstance
                database.execSQL("""
                    CREATE TABLE IF NOT EXISTS profile_instance (
                        remote_id TEXT NOT NULL PRIMARY KEY,
                        profile_id TEXT NOT NULL,
                        device_model TEXT NOT NULL,
                        status TEXT NOT NULL
                    )
                """)

                database.execSQL("""
                    CREATE TABLE IF NOT EXISTS profile_instance_action (
                        remote_id TEXT NOT NULL PRIMARY KEY,
                        profile_instance_id TEXT NOT NULL,
                        order_number INTEGER NOT NULL,
                        action TEXT NOT NULL,
                        action_data TEXT NOT NULL,
                        status TEXT NOT NULL,
                        percentage REAL
                    )
                """)
            }
        }

        // Only the path from version 1 to 2 is registered and no destructive fallback is set, so
        // opening a file at any other version that needs migrating makes Room throw.
        return Room.databaseBuilder(
            appContext,
            AppDatabase::class.java,
            "pelvazo_launcher"
        ).addMigrations(MIGRATION_1_2)
        .build()
    }
}
