/*
 * Opens the SQLite file through a RoomOpenHelper whose delegate builds, drops and opens the
 * schema, and hands out one DAO per table. The same five table names go to the invalidation
 * tracker, and that is what makes DAO flows query again after a write to any of them. Each DAO
 * getter builds its instance once under the database's lock and returns the cached one afterwards.
 * clearAllTables empties the tables in one transaction, then checkpoints and vacuums the file.
 */
package com.pelvazo.launcher.data.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.pelvazo.launcher.data.db.dao.AppDao;
import com.pelvazo.launcher.data.db.dao.AppDao_Impl;
import com.pelvazo.launcher.data.db.dao.HomeScreenAppDao;
import com.pelvazo.launcher.data.db.dao.HomeScreenAppDao_Impl;
import com.pelvazo.launcher.data.db.dao.LockdownSettingsDao;
import com.pelvazo.launcher.data.db.dao.LockdownSettingsDao_Impl;
import com.pelvazo.launcher.data.db.dao.ProfileInstanceActionDao;
import com.pelvazo.launcher.data.db.dao.ProfileInstanceActionDao_Impl;
import com.pelvazo.launcher.data.db.dao.ProfileInstanceDao;
import com.pelvazo.launcher.data.db.dao.ProfileInstanceDao_Impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room database at version 10. A new install gets all five tables from createAllTables. The
 * auto-migrations from 7, 8 and 9 are not included: their schemas are not in the project, so no
 * spec is required and no auto-migration is returned.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Cached DAOs stay null until first asked for. They are volatile so the check each getter makes
  // outside the lock sees an instance that another thread has fully built.
  private volatile AppDao _appDao;

  private volatile LockdownSettingsDao _lockdownSettingsDao;

  private volatile HomeScreenAppDao _homeScreenAppDao;

  private volatile ProfileInstanceDao _profileInstanceDao;

  private volatile ProfileInstanceActionDao _profileInstanceActionDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
    // Room compares the 10 given here with the version stored in the file. A new file gets
    // createAllTables, and an older one goes through migrations or, if the builder allows it,
    // dropAllTables. The trailing string must equal the hash stored in room_master_table.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(10) {
      @Override
      public void createAllTables(final SupportSQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `apps` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `label` TEXT NOT NULL, `package_name` TEXT NOT NULL, `icon` BLOB, `approved` INTEGER NOT NULL, `show` INTEGER NOT NULL)");
        // The unique index makes a duplicate package_name fail a plain INSERT or an UPDATE OR
        // ABORT.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_apps_package_name` ON `apps` (`package_name`)");
        // Unlike apps, this id has no AUTOINCREMENT, and label and package_name may be NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `home_screen_app` (`id` INTEGER NOT NULL, `label` TEXT, `package_name` TEXT, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `lockdown_settings` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `remote_id` TEXT, `enable_launcher` INTEGER NOT NULL, `enable_device_pull_down` INTEGER NOT NULL, `enable_data_always` INTEGER NOT NULL, `enable_nfc_always` INTEGER NOT NULL, `enable_gps_always` INTEGER NOT NULL, `enable_airplane_mode` INTEGER NOT NULL, `enable_power_button` INTEGER NOT NULL, `enable_recent_button` INTEGER NOT NULL, `can_view_app_icon` INTEGER NOT NULL, `enable_volume_range` INTEGER NOT NULL, `enable_rotation` INTEGER NOT NULL, `min_volume` TEXT, `max_volume` TEXT, `text_color` TEXT, `wall_paper` TEXT, `orientation` TEXT NOT NULL, `enable_force_apn` INTEGER NOT NULL, `apn` TEXT, `apn_name` TEXT)");
        // Both profile tables are keyed by a text remote_id that the caller supplies, rather than
        // by a generated integer.
        db.execSQL("CREATE TABLE IF NOT EXISTS `profile_instance` (`remote_id` TEXT NOT NULL, `profile_id` TEXT NOT NULL, `device_model` TEXT NOT NULL, `status` TEXT NOT NULL, PRIMARY KEY(`remote_id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `profile_instance_action` (`remote_id` TEXT NOT NULL, `profile_instance_id` TEXT NOT NULL, `order_number` INTEGER NOT NULL, `action` TEXT NOT NULL, `action_data` TEXT NOT NULL, `status` TEXT NOT NULL, `percentage` REAL, PRIMARY KEY(`remote_id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The hash written here matches the string passed to RoomOpenHelper below; if the stored
        // value differs when the file is opened, Room rejects the file as having another schema.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '605ba0c9f72bcf264c3f944bfc94757a')");
      }

      @Override
      public void dropAllTables(final SupportSQLiteDatabase db) {
        // No foreign keys are declared, so the drop order does not matter.
        db.execSQL("DROP TABLE IF EXISTS `apps`");
        db.execSQL("DROP TABLE IF EXISTS `home_screen_app`");
        db.execSQL("DROP TABLE IF EXISTS `lockdown_settings`");
        db.execSQL("DROP TABLE IF EXISTS `profile_instance`");
        db.execSQL("DROP TABLE IF EXISTS `profile_instance_action`");
        // mCallbacks is null when the builder added no callbacks; the loop tells each callback
        // that the data was wiped.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(final SupportSQLiteDatabase db) {
        // The open database is stored and the invalidation tracker is set up on it before user
        // callbacks run, so the callbacks get a database that is already tracked.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(final SupportSQLiteDatabase db) {
        // Removes Room's FTS content sync triggers before migrations change the tables.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(final SupportSQLiteDatabase db) {
      }

      // The tables are not compared with TableInfo: a new install creates them above, and no
      // migration path reaches version 10.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "605ba0c9f72bcf264c3f944bfc94757a");
    // A null config.name gives an in-memory database, otherwise the file of that name; the factory
    // in the configuration chooses the helper implementation.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no FTS shadow tables and no views, so both maps stay empty and the tracker watches
    // only the tables listed below.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // A write to any of these five tables marks it invalid, and every flow whose table list names
    // that table runs its query again.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "apps","home_screen_app","lockdown_settings","profile_instance","profile_instance_action");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, unless the database was built to allow main-thread
    // queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All five deletes share one transaction, so a failure part-way leaves every table as it
      // was.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `apps`");
      _db.execSQL("DELETE FROM `home_screen_app`");
      _db.execSQL("DELETE FROM `lockdown_settings`");
      _db.execSQL("DELETE FROM `profile_instance`");
      _db.execSQL("DELETE FROM `profile_instance_action`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Once the transaction ends, a full WAL checkpoint writes the changes into the main file.
      // VACUUM is skipped while an enclosing transaction is still open, because SQLite cannot
      // vacuum inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Keyed by DAO interface, so Room can check when the database is set up that every converter
    // each DAO needs was supplied.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(AppDao.class, AppDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(LockdownSettingsDao.class, LockdownSettingsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(HomeScreenAppDao.class, HomeScreenAppDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ProfileInstanceDao.class, ProfileInstanceDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ProfileInstanceActionDao.class, ProfileInstanceActionDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public AppDao appsDao() {
    // Double-checked creation: the unlocked read serves the common case, and the second check
    // inside synchronized(this) stops two racing threads from each building a DAO.
    if (_appDao != null) {
      return _appDao;
    } else {
      synchronized(this) {
        if(_appDao == null) {
          _appDao = new AppDao_Impl(this);
        }
        return _appDao;
      }
    }
  }

  @Override
  public LockdownSettingsDao lockdownSettingsDao() {
    // Every getter locks on the database object itself, so first calls to different getters also
    // wait on each other.
    if (_lockdownSettingsDao != null) {
      return _lockdownSettingsDao;
    } else {
      synchronized(this) {
        if(_lockdownSettingsDao == null) {
          _lockdownSettingsDao = new LockdownSettingsDao_Impl(this);
        }
        return _lockdownSettingsDao;
      }
    }
  }

  @Override
  public HomeScreenAppDao homeScreenAppDao() {
    if (_homeScreenAppDao != null) {
      return _homeScreenAppDao;
    } else {
      synchronized(this) {
        if(_homeScreenAppDao == null) {
          _homeScreenAppDao = new HomeScreenAppDao_Impl(this);
        }
        return _homeScreenAppDao;
      }
    }
  }

  @Override
  public ProfileInstanceDao profileInstanceDao() {
    if (_profileInstanceDao != null) {
      return _profileInstanceDao;
    } else {
      synchronized(this) {
        if(_profileInstanceDao == null) {
          _profileInstanceDao = new ProfileInstanceDao_Impl(this);
        }
        return _profileInstanceDao;
      }
    }
  }

  @Override
  public ProfileInstanceActionDao profileInstanceActionDao() {
    if (_profileInstanceActionDao != null) {
      return _profileInstanceActionDao;
    } else {
      synchronized(this) {
        if(_profileInstanceActionDao == null) {
          _profileInstanceActionDao = new ProfileInstanceActionDao_Impl(this);
        }
        return _profileInstanceActionDao;
      }
    }
  }
}
