/*
 * Room database declaration at schema version 10. It lists five entity tables and exposes one DAO
 * for each table area, and Room generates the implementation. Upgrades from version 7 run as
 * chained auto-migrations, which need the exported schema of both versions in each step.
 */
package com.pelvazo.launcher.data.db

import androidx.room.AutoMigration
import androidx.room.Database
import androidx.room.RenameColumn
import androidx.room.RoomDatabase
import androidx.room.migration.AutoMigrationSpec
import com.pelvazo.launcher.data.db.dao.AppDao
import com.pelvazo.launcher.data.db.dao.HomeScreenAppDao
import com.pelvazo.launcher.data.db.dao.LockdownSettingsDao
import com.pelvazo.launcher.data.db.dao.ProfileInstanceActionDao
import com.pelvazo.launcher.data.db.dao.ProfileInstanceDao
import com.pelvazo.launcher.data.db.entity.App
import com.pelvazo.launcher.data.db.entity.HomeScreenApp
import com.pelvazo.launcher.data.db.entity.LockdownSetting
import com.pelvazo.launcher.data.db.entity.profileinstance.ProfileInstanceActionEntity
import com.pelvazo.launcher.data.db.entity.profileinstance.ProfileInstanceEntity

/**
 * A device at version 7 runs 7→8, 8→9 and 9→10 in that order. The last two steps have no spec
 * because Room infers them from the schema diff. Raising the version needs a new migration entry.
 */
@Database(
    entities = [
        App::class,
        HomeScreenApp::class,
        LockdownSetting::class,
        ProfileInstanceEntity::class,
        ProfileInstanceActionEntity::class,
    ], version = 10, autoMigrations = [
        AutoMigration(from = 7, to = 8, spec = AppDatabase.MyAutoMigration::class),
        AutoMigration(from = 8, to = 9),
        AutoMigration(from = 9, to = 10),
    ]
)
abstract class AppDatabase : RoomDatabase() {

    abstract fun appsDao(): AppDao

    abstract fun lockdownSettingsDao(): LockdownSettingsDao

    abstract fun homeScreenAppDao(): HomeScreenAppDao

    abstract fun profileInstanceDao(): ProfileInstanceDao

    abstract fun profileInstanceActionDao(): ProfileInstanceActionDao

    /**
     * Room cannot infer a rename by itself. This spec makes the 7→8 step carry the remoteId values
     * into appId.
     */
    @RenameColumn(tableName = "App", fromColumnName = "remoteId", toColumnName = "appId")
    class MyAutoMigration : AutoMigrationSpec
}
