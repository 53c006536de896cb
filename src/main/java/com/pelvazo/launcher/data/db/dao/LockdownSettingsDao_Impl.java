/*
 * Maps LockdownSetting objects to rows of the lockdown_settings table and back, using Room over
 * SQLite. The constructor prepares four reusable write statements against one shared database
 * handle, and the suspending write methods run them inside a transaction on Room's coroutine
 * executor. Reads look up all 21 columns by name and rebuild a LockdownSetting from each row.
 * Booleans are stored as 0/1 integers and null strings as SQL NULL. Two reads return Flows that
 * re-query whenever the table changes, one lookup by remote id reads once on the caller's thread,
 * and an existence check reports whether any row is present.
 */
package com.pelvazo.launcher.data.db.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.pelvazo.launcher.data.db.entity.LockdownSetting;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Implements LockdownSettingsDao. Instances hold no row data, only the database handle and the
 * statement templates built in the constructor, so all state lives in the database.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class LockdownSettingsDao_Impl implements LockdownSettingsDao {
  // Database that every statement and query here runs against. Transactions begun in this class
  // are on this handle, and the Flow reads register with its invalidation tracker.
  private final RoomDatabase __db;

  // Writes whole entities with INSERT OR REPLACE. Only insertAll uses it.
  private final EntityInsertionAdapter<LockdownSetting> __insertionAdapterOfLockdownSetting;

  // Deletes by the entity's id alone. Every other field of the passed object is ignored when
  // choosing the row.
  private final EntityDeletionOrUpdateAdapter<LockdownSetting> __deletionAdapterOfLockdownSetting;

  // Rewrites every column of the row whose id equals the entity's id.
  private final EntityDeletionOrUpdateAdapter<LockdownSetting> __updateAdapterOfLockdownSetting;

  // Deletes by a caller-supplied id without needing an entity. It is acquired and released around
  // each use so the compiled statement can be reused by later calls.
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  // Builds every statement template up front. A template is compiled against SQLite only when a
  // method first acquires it, so construction itself does no database work.
  public LockdownSettingsDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    __insertionAdapterOfLockdownSetting = new EntityInsertionAdapter<LockdownSetting>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so an entity built with id 0 is not stored as
        // row 0; with id as the integer primary key, SQLite then picks the next row id. With OR
        // REPLACE, an entity whose non-zero id already exists replaces that row instead of
        // failing.
        return "INSERT OR REPLACE INTO `lockdown_settings` (`id`,`remote_id`,`enable_launcher`,`enable_device_pull_down`,`enable_data_always`,`enable_nfc_always`,`enable_gps_always`,`enable_airplane_mode`,`enable_power_button`,`enable_recent_button`,`can_view_app_icon`,`enable_volume_range`,`enable_rotation`,`min_volume`,`max_volume`,`text_color`,`wall_paper`,`orientation`,`enable_force_apn`,`apn`,`apn_name`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final LockdownSetting entity) {
        // Placeholder indexes follow the column list in createQuery exactly. Adding a column means
        // renumbering every bind after it, both here and in the update adapter.
        statement.bindLong(1, entity.getId());
        // A null text field binds SQL NULL rather than an empty string, so a null remote id reads
        // back as null through the cursor's isNull check.
        if (entity.getRemoteId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getRemoteId());
        }
        // Booleans are stored as integers. For example, getEnableLauncher() true binds 1 at index
        // 3 and false binds 0; reads turn these back with != 0.
        final int _tmp;
        _tmp = entity.getEnableLauncher() ? 1 : 0;
        statement.bindLong(3, _tmp);
        final int _tmp_1;
        _tmp_1 = entity.getEnableDevicePullDown() ? 1 : 0;
        statement.bindLong(4, _tmp_1);
        final int _tmp_2;
        _tmp_2 = entity.getEnableDataAlways() ? 1 : 0;
        statement.bindLong(5, _tmp_2);
        final int _tmp_3;
        _tmp_3 = entity.getEnableNFCAlways() ? 1 : 0;
        statement.bindLong(6, _tmp_3);
        final int _tmp_4;
        _tmp_4 = entity.getEnableGPSAlways() ? 1 : 0;
        statement.bindLong(7, _tmp_4);
        final int _tmp_5;
        _tmp_5 = entity.getEnableAirplaneMode() ? 1 : 0;
        statement.bindLong(8, _tmp_5);
        final int _tmp_6;
        _tmp_6 = entity.getEnablePowerButton() ? 1 : 0;
        statement.bindLong(9, _tmp_6);
        final int _tmp_7;
        _tmp_7 = entity.getEnableRecentButton() ? 1 : 0;
        statement.bindLong(10, _tmp_7);
        final int _tmp_8;
        _tmp_8 = entity.getCanViewAppIcon() ? 1 : 0;
        statement.bindLong(11, _tmp_8);
        final int _tmp_9;
        _tmp_9 = entity.getEnableVolumeRange() ? 1 : 0;
        statement.bindLong(12, _tmp_9);
        final int _tmp_10;
        _tmp_10 = entity.getEnableRotation() ? 1 : 0;
        statement.bindLong(13, _tmp_10);
        // Volume limits are kept as text and passed through unchanged, so nothing here checks that
        // min is below max or that either is numeric.
        if (entity.getMinVolume() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getMinVolume());
        }
        if (entity.getMaxVolume() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getMaxVolume());
        }
        if (entity.getTextColor() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getTextColor());
        }
        if (entity.getWallPaper() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.getWallPaper());
        }
        if (entity.getOrientation() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.getOrientation());
        }
        // enable_force_apn is the only flag bound after the text columns. Its index 19 must stay
        // between orientation (18) and apn (20) to match the column list.
        final int _tmp_11;
        _tmp_11 = entity.getEnableForceApn() ? 1 : 0;
        statement.bindLong(19, _tmp_11);
        if (entity.getApn() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, entity.getApn());
        }
        if (entity.getApnName() == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, entity.getApnName());
        }
      }
    };
    // Delete adapter. handle() acquires the statement, binds the entity and runs the DELETE.
    __deletionAdapterOfLockdownSetting = new EntityDeletionOrUpdateAdapter<LockdownSetting>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `lockdown_settings` WHERE `id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final LockdownSetting entity) {
        // Only the id is bound. If no row has this id, nothing is deleted and no error is raised.
        statement.bindLong(1, entity.getId());
      }
    };
    // Update adapter, reached through update(). It binds the same 21 values as the insert plus the
    // id again for the WHERE clause.
    __updateAdapterOfLockdownSetting = new EntityDeletionOrUpdateAdapter<LockdownSetting>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation fail this statement and throw. The enclosing
        // transaction is then never marked successful, so endTransaction rolls it back. Because
        // SET id and WHERE id both come from getId, update cannot move a row to a new id.
        return "UPDATE OR ABORT `lockdown_settings` SET `id` = ?,`remote_id` = ?,`enable_launcher` = ?,`enable_device_pull_down` = ?,`enable_data_always` = ?,`enable_nfc_always` = ?,`enable_gps_always` = ?,`enable_airplane_mode` = ?,`enable_power_button` = ?,`enable_recent_button` = ?,`can_view_app_icon` = ?,`enable_volume_range` = ?,`enable_rotation` = ?,`min_volume` = ?,`max_volume` = ?,`text_color` = ?,`wall_paper` = ?,`orientation` = ?,`enable_force_apn` = ?,`apn` = ?,`apn_name` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final LockdownSetting entity) {
        // Indexes 1 to 21 mirror the insertion bind exactly. Any change to one bind list has to be
        // repeated in the other to keep columns aligned.
        statement.bindLong(1, entity.getId());
        if (entity.getRemoteId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getRemoteId());
        }
        final int _tmp;
        _tmp = entity.getEnableLauncher() ? 1 : 0;
        statement.bindLong(3, _tmp);
        final int _tmp_1;
        _tmp_1 = entity.getEnableDevicePullDown() ? 1 : 0;
        statement.bindLong(4, _tmp_1);
        final int _tmp_2;
        _tmp_2 = entity.getEnableDataAlways() ? 1 : 0;
        statement.bindLong(5, _tmp_2);
        final int _tmp_3;
        _tmp_3 = entity.getEnableNFCAlways() ? 1 : 0;
        statement.bindLong(6, _tmp_3);
        final int _tmp_4;
        _tmp_4 = entity.getEnableGPSAlways() ? 1 : 0;
        statement.bindLong(7, _tmp_4);
        final int _tmp_5;
        _tmp_5 = entity.getEnableAirplaneMode() ? 1 : 0;
        statement.bindLong(8, _tmp_5);
        final int _tmp_6;
        _tmp_6 = entity.getEnablePowerButton() ? 1 : 0;
        statement.bindLong(9, _tmp_6);
        final int _tmp_7;
        _tmp_7 = entity.getEnableRecentButton() ? 1 : 0;
        statement.bindLong(10, _tmp_7);
        final int _tmp_8;
        _tmp_8 = entity.getCanViewAppIcon() ? 1 : 0;
        statement.bindLong(11, _tmp_8);
        final int _tmp_9;
        _tmp_9 = entity.getEnableVolumeRange() ? 1 : 0;
        statement.bindLong(12, _tmp_9);
        final int _tmp_10;
        _tmp_10 = entity.getEnableRotation() ? 1 : 0;
        statement.bindLong(13, _tmp_10);
        if (entity.getMinVolume() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getMinVolume());
        }
        if (entity.getMaxVolume() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getMaxVolume());
        }
        if (entity.getTextColor() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getTextColor());
        }
        if (entity.getWallPaper() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.getWallPaper());
        }
        if (entity.getOrientation() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.getOrientation());
        }
        final int _tmp_11;
        _tmp_11 = entity.getEnableForceApn() ? 1 : 0;
        statement.bindLong(19, _tmp_11);
        if (entity.getApn() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, entity.getApn());
        }
        if (entity.getApnName() == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, entity.getApnName());
        }
        // Index 22 is the WHERE id and selects the row to change. If no row has this id, zero rows
        // change and the call still completes normally.
        statement.bindLong(22, entity.getId());
      }
    };
    // Plain query with one placeholder. It is compiled once and handed out by acquire to
    // deleteById.
    __preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM lockdown_settings WHERE id = ?";
        return _query;
      }
    };
  }

  // Suspends until all given settings are written. The explicit begin/commit around insert makes
  // the whole array one transaction, so if any element fails, none of the rows stay. An empty
  // array commits an empty transaction.
  @Override
  public Object insertAll(final LockdownSetting[] settings,
      final Continuation<? super Unit> $completion) {
    // Passing true runs the callable on Room's transaction executor rather than the general query
    // executor.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The adapter binds and executes its statement once per element, in array order. A later
          // element with the same non-zero id as an earlier one replaces it, so the last one wins.
          __insertionAdapterOfLockdownSetting.insert(settings);
          // Reached only when every insert returned normally. Skipping it after an exception is
          // what makes endTransaction roll back.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // Runs on success and failure alike so the transaction is always closed. It commits only
          // if setTransactionSuccessful was called.
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Suspends until the row with the entity's id is removed, in its own transaction on the
  // transaction executor.
  @Override
  public Object delete(final LockdownSetting setting,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle returns the number of deleted rows, which is dropped here. Deleting a row that
          // does not exist completes normally.
          __deletionAdapterOfLockdownSetting.handle(setting);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Suspends until the row with the entity's id is overwritten with all of the entity's fields.
  @Override
  public Object update(final LockdownSetting setting,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The count of changed rows is dropped as well, so callers cannot tell an update of a
          // missing row from a real one.
          __updateAdapterOfLockdownSetting.handle(setting);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Deletes by an id passed as text. The shared statement is acquired and bound first, then
  // executed inside a transaction. The outer finally returns the statement to the shared slot even
  // when execution throws.
  @Override
  public Object deleteById(final String id, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // acquire hands out the cached compiled statement when it is free. If another call is
        // using it, acquire compiles a new one for this call.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
        int _argIndex = 1;
        // A null id binds NULL. Since id = NULL is never true in SQL, nothing is deleted in that
        // case.
        if (id == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, id);
        }
        try {
          __db.beginTransaction();
          try {
            // executeUpdateDelete returns the affected row count, which is ignored here.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          // Without this release, the cached statement would stay marked as in use, and every
          // later call would compile a fresh one.
          __preparedStmtOfDeleteById.release(_stmt);
        }
      }
    }, $completion);
  }

  // Returns a Flow that runs the SELECT when collected and again each time Room reports a write to
  // lockdown_settings, emitting the full list each time. The false argument means the read is not
  // wrapped in a transaction.
  @Override
  public Flow<List<LockdownSetting>> getAll() {
    final String _sql = "SELECT * FROM lockdown_settings";
    // Acquired once per getAll call and reused for every re-query of that Flow, so it is not
    // released after each run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table-name array is what the invalidation tracker watches. A query that also read
    // another table would need that name added here for the Flow to refresh on its changes.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"lockdown_settings"}, new Callable<List<LockdownSetting>>() {
      @Override
      public List<LockdownSetting> call() throws Exception {
        // false means the cursor is not copied into memory first. The null means no cancellation
        // signal is passed to the query itself.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per run, so SELECT * works with any column
          // order. A missing column throws IllegalArgumentException before any row is read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfRemoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_id");
          final int _cursorIndexOfEnableLauncher = CursorUtil.getColumnIndexOrThrow(_cursor, "enable_launcher");
          final int _cursorIndexOfEnableDevicePullDown = CursorUtil.getColumnIndexOrThrow(_cursor, "enable_device_pull_down");
          final int _cursorIndexOfEnableDataAlways = CursorUtil.getColumnIndexOrThrow(_cursor, "enable_data_always");
          final int _cursorIndexOfEnableNFCAlways = CursorUtil.getColumnIndexOrThrow(_cursor, "enable_nfc_always");
          final int _cursorIndexOfEnableGPSAlways = CursorUtil.getColumnIndexOrThrow(_cursor, "enable_gps_always");
          final int _cursorIndexOfEnableAirplaneMode = CursorUtil.getColumnIndexOrThrow(_cursor, "enable_airplane_mode");
          final int _cursorIndexOfEnablePowerButton = CursorUtil.getColumnIndexOrThrow(_cursor, "enable_power_button");
          final int _cursorIndexOfEnableRecentButton = CursorUtil.getColumnIndexOrThrow(_cursor, "enable_recent_button");
          final int _cursorIndexOfCanViewAppIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "can_view_app_icon");
          final int _cursorIndexOfEnableVolumeRange = CursorUtil.getColumnIndexOrThrow(_cursor, "enable_volume_range");
          final int _cursorIndexOfEnableRotation = CursorUtil.getColumnIndexOrThrow(_cursor, "enable_rotation");
          final int _cursorIndexOfMinVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "min_volume");
          final int _cursorIndexOfMaxVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "max_volume");
          final int _cursorIndexOfTextColor = CursorUtil.getColumnIndexOrThrow(_cursor, "text_color");
          final int _cursorIndexOfWallPaper = CursorUtil.getColumnIndexOrThrow(_cursor, "wall_paper");
          final int _cursorIndexOfOrientation = CursorUtil.getColumnIndexOrThrow(_cursor, "orientation");
          final int _cursorIndexOfEnableForceApn = CursorUtil.getColumnIndexOrThrow(_cursor, "enable_force_apn");
          final int _cursorIndexOfApn = CursorUtil.getColumnIndexOrThrow(_cursor, "apn");
          final int _cursorIndexOfApnName = CursorUtil.getColumnIndexOrThrow(_cursor, "apn_name");
          // Capacity comes from the row count so the list does not regrow. An empty table yields
          // an empty list, not null.
          final List<LockdownSetting> _result = new ArrayList<LockdownSetting>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final LockdownSetting _item;
            final int _tmpId;
            // id is read with getInt, matching the int the entity constructor takes.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpRemoteId;
            // NULL is checked before reading, so a NULL column becomes a null field rather than
            // whatever getString would return for it.
            if (_cursor.isNull(_cursorIndexOfRemoteId)) {
              _tmpRemoteId = null;
            } else {
              _tmpRemoteId = _cursor.getString(_cursorIndexOfRemoteId);
            }
            final boolean _tmpEnableLauncher;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfEnableLauncher);
            // Any non-zero stored value counts as true. For example, 1 reads as true, 0 as false,
            // and 2 would also read as true.
            _tmpEnableLauncher = _tmp != 0;
            final boolean _tmpEnableDevicePullDown;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfEnableDevicePullDown);
            _tmpEnableDevicePullDown = _tmp_1 != 0;
            final boolean _tmpEnableDataAlways;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfEnableDataAlways);
            _tmpEnableDataAlways = _tmp_2 != 0;
            final boolean _tmpEnableNFCAlways;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfEnableNFCAlways);
            _tmpEnableNFCAlways = _tmp_3 != 0;
            final boolean _tmpEnableGPSAlways;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfEnableGPSAlways);
            _tmpEnableGPSAlways = _tmp_4 != 0;
            final boolean _tmpEnableAirplaneMode;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfEnableAirplaneMode);
            _tmpEnableAirplaneMode = _tmp_5 != 0;
            final boolean _tmpEnablePowerButton;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfEnablePowerButton);
            _tmpEnablePowerButton = _tmp_6 != 0;
            final boolean _tmpEnableRecentButton;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfEnableRecentButton);
            _tmpEnableRecentButton = _tmp_7 != 0;
            final boolean _tmpCanViewAppIcon;
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfCanViewAppIcon);
            _tmpCanViewAppIcon = _tmp_8 != 0;
            final boolean _tmpEnableVolumeRange;
            final int _tmp_9;
            _tmp_9 = _cursor.getInt(_cursorIndexOfEnableVolumeRange);
            _tmpEnableVolumeRange = _tmp_9 != 0;
            final boolean _tmpEnableRotation;
            final int _tmp_10;
            _tmp_10 = _cursor.getInt(_cursorIndexOfEnableRotation);
            _tmpEnableRotation = _tmp_10 != 0;
            final String _tmpMinVolume;
            if (_cursor.isNull(_cursorIndexOfMinVolume)) {
              _tmpMinVolume = null;
            } else {
              _tmpMinVolume = _cursor.getString(_cursorIndexOfMinVolume);
            }
            final String _tmpMaxVolume;
            if (_cursor.isNull(_cursorIndexOfMaxVolume)) {
              _tmpMaxVolume = null;
            } else {
              _tmpMaxVolume = _cursor.getString(_cursorIndexOfMaxVolume);
            }
            final String _tmpTextColor;
            if (_cursor.isNull(_cursorIndexOfTextColor)) {
              _tmpTextColor = null;
            } else {
              _tmpTextColor = _cursor.getString(_cursorIndexOfTextColor);
            }
            final String _tmpWallPaper;
            if (_cursor.isNull(_cursorIndexOfWallPaper)) {
              _tmpWallPaper = null;
            } else {
              _tmpWallPaper = _cursor.getString(_cursorIndexOfWallPaper);
            }
            final String _tmpOrientation;
            if (_cursor.isNull(_cursorIndexOfOrientation)) {
              _tmpOrientation = null;
            } else {
              _tmpOrientation = _cursor.getString(_cursorIndexOfOrientation);
            }
            final boolean _tmpEnableForceApn;
            final int _tmp_11;
            _tmp_11 = _cursor.getInt(_cursorIndexOfEnableForceApn);
            _tmpEnableForceApn = _tmp_11 != 0;
            final String _tmpApn;
            if (_cursor.isNull(_cursorIndexOfApn)) {
              _tmpApn = null;
            } else {
              _tmpApn = _cursor.getString(_cursorIndexOfApn);
            }
            final String _tmpApnName;
            if (_cursor.isNull(_cursorIndexOfApnName)) {
              _tmpApnName = null;
            } else {
              _tmpApnName = _cursor.getString(_cursorIndexOfApnName);
            }
            // Arguments must follow the entity constructor's parameter order. Two swapped booleans
            // would still compile and would silently mix up the flags.
            _item = new LockdownSetting(_tmpId,_tmpRemoteId,_tmpEnableLauncher,_tmpEnableDevicePullDown,_tmpEnableDataAlways,_tmpEnableNFCAlways,_tmpEnableGPSAlways,_tmpEnableAirplaneMode,_tmpEnablePowerButton,_tmpEnableRecentButton,_tmpCanViewAppIcon,_tmpEnableVolumeRange,_tmpEnableRotation,_tmpMinVolume,_tmpMaxVolume,_tmpTextColor,_tmpWallPaper,_tmpOrientation,_tmpEnableForceApn,_tmpApn,_tmpApnName);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed after every run, including when mapping throws, so each emission frees its
          // cursor.
          _cursor.close();
        }
      }

      // Releases the shared query only when this callable is garbage collected, after the Flow is
      // no longer referenced. Releasing it inside call would break later re-queries of the same
      // Flow.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns a Flow of the row whose id equals the given text, re-emitted on every write to the
  // table. It emits null while no such row exists and emits the row once it appears.
  @Override
  public Flow<LockdownSetting> findById(final String id) {
    final String _sql = "SELECT * FROM lockdown_settings WHERE id = ?";
    // Binding happens once here, before the Flow is collected, so every re-query uses the same id.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL, which matches no row, so the Flow keeps emitting null.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    return CoroutinesRoom.createFlow(__db, false, new String[] {"lockdown_settings"}, new Callable<LockdownSetting>() {
      @Override
      public LockdownSetting call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfRemoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_id");
          final int _cursorIndexOfEnableLauncher = CursorUtil.getColumnIndexOrThrow(_cursor, "enable_launcher");
          final int _cursorIndexOfEnableDevicePullDown = CursorUtil.getColumnIndexOrThrow(_cursor, "enable_device_pull_down");
          final int _cursorIndexOfEnableDataAlways = CursorUtil.getColumnIndexOrThrow(_cursor, "enable_data_always");
          final int _cursorIndexOfEnableNFCAlways = CursorUtil.getColumnIndexOrThrow(_cursor, "enable_nfc_always");
          final int _cursorIndexOfEnableGPSAlways = CursorUtil.getColumnIndexOrThrow(_cursor, "enable_gps_always");
          final int _cursorIndexOfEnableAirplaneMode = CursorUtil.getColumnIndexOrThrow(_cursor, "enable_airplane_mode");
          final int _cursorIndexOfEnablePowerButton = CursorUtil.getColumnIndexOrThrow(_cursor, "enable_power_button");
          final int _cursorIndexOfEnableRecentButton = CursorUtil.getColumnIndexOrThrow(_cursor, "enable_recent_button");
          final int _cursorIndexOfCanViewAppIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "can_view_app_icon");
          final int _cursorIndexOfEnableVolumeRange = CursorUtil.getColumnIndexOrThrow(_cursor, "enable_volume_range");
          final int _cursorIndexOfEnableRotation = CursorUtil.getColumnIndexOrThrow(_cursor, "enable_rotation");
          final int _cursorIndexOfMinVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "min_volume");
          final int _cursorIndexOfMaxVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "max_volume");
          final int _cursorIndexOfTextColor = CursorUtil.getColumnIndexOrThrow(_cursor, "text_color");
          final int _cursorIndexOfWallPaper = CursorUtil.getColumnIndexOrThrow(_cursor, "wall_paper");
          final int _cursorIndexOfOrientation = CursorUtil.getColumnIndexOrThrow(_cursor, "orientation");
          final int _cursorIndexOfEnableForceApn = CursorUtil.getColumnIndexOrThrow(_cursor, "enable_force_apn");
          final int _cursorIndexOfApn = CursorUtil.getColumnIndexOrThrow(_cursor, "apn");
          final int _cursorIndexOfApnName = CursorUtil.getColumnIndexOrThrow(_cursor, "apn_name");
          final LockdownSetting _result;
          // Only the first row is mapped; any further rows the cursor holds are ignored.
          if(_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpRemoteId;
            if (_cursor.isNull(_cursorIndexOfRemoteId)) {
              _tmpRemoteId = null;
            } else {
              _tmpRemoteId = _cursor.getString(_cursorIndexOfRemoteId);
            }
            final boolean _tmpEnableLauncher;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfEnableLauncher);
            _tmpEnableLauncher = _tmp != 0;
            final boolean _tmpEnableDevicePullDown;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfEnableDevicePullDown);
            _tmpEnableDevicePullDown = _tmp_1 != 0;
            final boolean _tmpEnableDataAlways;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfEnableDataAlways);
            _tmpEnableDataAlways = _tmp_2 != 0;
            final boolean _tmpEnableNFCAlways;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfEnableNFCAlways);
            _tmpEnableNFCAlways = _tmp_3 != 0;
            final boolean _tmpEnableGPSAlways;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfEnableGPSAlways);
            _tmpEnableGPSAlways = _tmp_4 != 0;
            final boolean _tmpEnableAirplaneMode;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfEnableAirplaneMode);
            _tmpEnableAirplaneMode = _tmp_5 != 0;
            final boolean _tmpEnablePowerButton;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfEnablePowerButton);
            _tmpEnablePowerButton = _tmp_6 != 0;
            final boolean _tmpEnableRecentButton;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfEnableRecentButton);
            _tmpEnableRecentButton = _tmp_7 != 0;
            final boolean _tmpCanViewAppIcon;
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfCanViewAppIcon);
            _tmpCanViewAppIcon = _tmp_8 != 0;
            final boolean _tmpEnableVolumeRange;
            final int _tmp_9;
            _tmp_9 = _cursor.getInt(_cursorIndexOfEnableVolumeRange);
            _tmpEnableVolumeRange = _tmp_9 != 0;
            final boolean _tmpEnableRotation;
            final int _tmp_10;
            _tmp_10 = _cursor.getInt(_cursorIndexOfEnableRotation);
            _tmpEnableRotation = _tmp_10 != 0;
            final String _tmpMinVolume;
            if (_cursor.isNull(_cursorIndexOfMinVolume)) {
              _tmpMinVolume = null;
            } else {
              _tmpMinVolume = _cursor.getString(_cursorIndexOfMinVolume);
            }
            final String _tmpMaxVolume;
            if (_cursor.isNull(_cursorIndexOfMaxVolume)) {
              _tmpMaxVolume = null;
            } else {
              _tmpMaxVolume = _cursor.getString(_cursorIndexOfMaxVolume);
            }
            final String _tmpTextColor;
            if (_cursor.isNull(_cursorIndexOfTextColor)) {
              _tmpTextColor = null;
            } else {
              _tmpTextColor = _cursor.getString(_cursorIndexOfTextColor);
            }
            final String _tmpWallPaper;
            if (_cursor.isNull(_cursorIndexOfWallPaper)) {
              _tmpWallPaper = null;
            } else {
              _tmpWallPaper = _cursor.getString(_cursorIndexOfWallPaper);
            }
            final String _tmpOrientation;
            if (_cursor.isNull(_cursorIndexOfOrientation)) {
              _tmpOrientation = null;
            } else {
              _tmpOrientation = _cursor.getString(_cursorIndexOfOrientation);
            }
            final boolean _tmpEnableForceApn;
            final int _tmp_11;
            _tmp_11 = _cursor.getInt(_cursorIndexOfEnableForceApn);
            _tmpEnableForceApn = _tmp_11 != 0;
            final String _tmpApn;
            if (_cursor.isNull(_cursorIndexOfApn)) {
              _tmpApn = null;
            } else {
              _tmpApn = _cursor.getString(_cursorIndexOfApn);
            }
            final String _tmpApnName;
            if (_cursor.isNull(_cursorIndexOfApnName)) {
              _tmpApnName = null;
            } else {
              _tmpApnName = _cursor.getString(_cursorIndexOfApnName);
            }
            _result = new LockdownSetting(_tmpId,_tmpRemoteId,_tmpEnableLauncher,_tmpEnableDevicePullDown,_tmpEnableDataAlways,_tmpEnableNFCAlways,_tmpEnableGPSAlways,_tmpEnableAirplaneMode,_tmpEnablePowerButton,_tmpEnableRecentButton,_tmpCanViewAppIcon,_tmpEnableVolumeRange,_tmpEnableRotation,_tmpMinVolume,_tmpMaxVolume,_tmpTextColor,_tmpWallPaper,_tmpOrientation,_tmpEnableForceApn,_tmpApn,_tmpApnName);
          } else {
            // No matching row emits null rather than throwing.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Same lifetime rule as in getAll: the bound query must outlive each single run of call.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Blocking lookup by remote_id that returns the first match or null. Unlike the Flow reads, it
  // runs once on the caller's thread and releases its query as soon as it finishes.
  @Override
  public LockdownSetting findByRemoteId(final String remoteId) {
    final String _sql = "SELECT * FROM lockdown_settings WHERE remote_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (remoteId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, remoteId);
    }
    // Throws IllegalStateException when called from inside a suspending Room transaction, so this
    // blocking read must be run outside one.
    __db.assertNotSuspendingTransaction();
    // Goes through the database's query path, which rejects calls on the main thread unless the
    // database was built to allow them.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfRemoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_id");
      final int _cursorIndexOfEnableLauncher = CursorUtil.getColumnIndexOrThrow(_cursor, "enable_launcher");
      final int _cursorIndexOfEnableDevicePullDown = CursorUtil.getColumnIndexOrThrow(_cursor, "enable_device_pull_down");
      final int _cursorIndexOfEnableDataAlways = CursorUtil.getColumnIndexOrThrow(_cursor, "enable_data_always");
      final int _cursorIndexOfEnableNFCAlways = CursorUtil.getColumnIndexOrThrow(_cursor, "enable_nfc_always");
      final int _cursorIndexOfEnableGPSAlways = CursorUtil.getColumnIndexOrThrow(_cursor, "enable_gps_always");
      final int _cursorIndexOfEnableAirplaneMode = CursorUtil.getColumnIndexOrThrow(_cursor, "enable_airplane_mode");
      final int _cursorIndexOfEnablePowerButton = CursorUtil.getColumnIndexOrThrow(_cursor, "enable_power_button");
      final int _cursorIndexOfEnableRecentButton = CursorUtil.getColumnIndexOrThrow(_cursor, "enable_recent_button");
      final int _cursorIndexOfCanViewAppIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "can_view_app_icon");
      final int _cursorIndexOfEnableVolumeRange = CursorUtil.getColumnIndexOrThrow(_cursor, "enable_volume_range");
      final int _cursorIndexOfEnableRotation = CursorUtil.getColumnIndexOrThrow(_cursor, "enable_rotation");
      final int _cursorIndexOfMinVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "min_volume");
      final int _cursorIndexOfMaxVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "max_volume");
      final int _cursorIndexOfTextColor = CursorUtil.getColumnIndexOrThrow(_cursor, "text_color");
      final int _cursorIndexOfWallPaper = CursorUtil.getColumnIndexOrThrow(_cursor, "wall_paper");
      final int _cursorIndexOfOrientation = CursorUtil.getColumnIndexOrThrow(_cursor, "orientation");
      final int _cursorIndexOfEnableForceApn = CursorUtil.getColumnIndexOrThrow(_cursor, "enable_force_apn");
      final int _cursorIndexOfApn = CursorUtil.getColumnIndexOrThrow(_cursor, "apn");
      final int _cursorIndexOfApnName = CursorUtil.getColumnIndexOrThrow(_cursor, "apn_name");
      final LockdownSetting _result;
      // If several rows share the remote id, the first one the cursor returns wins. Without ORDER
      // BY, SQLite gives no fixed order, so which row that is can change.
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpRemoteId;
        if (_cursor.isNull(_cursorIndexOfRemoteId)) {
          _tmpRemoteId = null;
        } else {
          _tmpRemoteId = _cursor.getString(_cursorIndexOfRemoteId);
        }
        final boolean _tmpEnableLauncher;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfEnableLauncher);
        _tmpEnableLauncher = _tmp != 0;
        final boolean _tmpEnableDevicePullDown;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfEnableDevicePullDown);
        _tmpEnableDevicePullDown = _tmp_1 != 0;
        final boolean _tmpEnableDataAlways;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfEnableDataAlways);
        _tmpEnableDataAlways = _tmp_2 != 0;
        final boolean _tmpEnableNFCAlways;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfEnableNFCAlways);
        _tmpEnableNFCAlways = _tmp_3 != 0;
        final boolean _tmpEnableGPSAlways;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfEnableGPSAlways);
        _tmpEnableGPSAlways = _tmp_4 != 0;
        final boolean _tmpEnableAirplaneMode;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfEnableAirplaneMode);
        _tmpEnableAirplaneMode = _tmp_5 != 0;
        final boolean _tmpEnablePowerButton;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfEnablePowerButton);
        _tmpEnablePowerButton = _tmp_6 != 0;
        final boolean _tmpEnableRecentButton;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfEnableRecentButton);
        _tmpEnableRecentButton = _tmp_7 != 0;
        final boolean _tmpCanViewAppIcon;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfCanViewAppIcon);
        _tmpCanViewAppIcon = _tmp_8 != 0;
        final boolean _tmpEnableVolumeRange;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfEnableVolumeRange);
        _tmpEnableVolumeRange = _tmp_9 != 0;
        final boolean _tmpEnableRotation;
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfEnableRotation);
        _tmpEnableRotation = _tmp_10 != 0;
        final String _tmpMinVolume;
        if (_cursor.isNull(_cursorIndexOfMinVolume)) {
          _tmpMinVolume = null;
        } else {
          _tmpMinVolume = _cursor.getString(_cursorIndexOfMinVolume);
        }
        final String _tmpMaxVolume;
        if (_cursor.isNull(_cursorIndexOfMaxVolume)) {
          _tmpMaxVolume = null;
        } else {
          _tmpMaxVolume = _cursor.getString(_cursorIndexOfMaxVolume);
        }
        final String _tmpTextColor;
        if (_cursor.isNull(_cursorIndexOfTextColor)) {
          _tmpTextColor = null;
        } else {
          _tmpTextColor = _cursor.getString(_cursorIndexOfTextColor);
        }
        final String _tmpWallPaper;
        if (_cursor.isNull(_cursorIndexOfWallPaper)) {
          _tmpWallPaper = null;
        } else {
          _tmpWallPaper = _cursor.getString(_cursorIndexOfWallPaper);
        }
        final String _tmpOrientation;
        if (_cursor.isNull(_cursorIndexOfOrientation)) {
          _tmpOrientation = null;
        } else {
          _tmpOrientation = _cursor.getString(_cursorIndexOfOrientation);
        }
        final boolean _tmpEnableForceApn;
        final int _tmp_11;
        _tmp_11 = _cursor.getInt(_cursorIndexOfEnableForceApn);
        _tmpEnableForceApn = _tmp_11 != 0;
        final String _tmpApn;
        if (_cursor.isNull(_cursorIndexOfApn)) {
          _tmpApn = null;
        } else {
          _tmpApn = _cursor.getString(_cursorIndexOfApn);
        }
        final String _tmpApnName;
        if (_cursor.isNull(_cursorIndexOfApnName)) {
          _tmpApnName = null;
        } else {
          _tmpApnName = _cursor.getString(_cursorIndexOfApnName);
        }
        _result = new LockdownSetting(_tmpId,_tmpRemoteId,_tmpEnableLauncher,_tmpEnableDevicePullDown,_tmpEnableDataAlways,_tmpEnableNFCAlways,_tmpEnableGPSAlways,_tmpEnableAirplaneMode,_tmpEnablePowerButton,_tmpEnableRecentButton,_tmpCanViewAppIcon,_tmpEnableVolumeRange,_tmpEnableRotation,_tmpMinVolume,_tmpMaxVolume,_tmpTextColor,_tmpWallPaper,_tmpOrientation,_tmpEnableForceApn,_tmpApn,_tmpApnName);
      } else {
        // No row with that remote id returns null, and callers must handle that.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Released here, unlike in the Flow reads, because this query runs exactly once.
      _statement.release();
    }
  }

  // Suspends and yields whether the table has at least one row. It runs outside a transaction
  // (false) and with a cancellation signal, so cancelling the calling coroutine can abort the
  // query mid-run.
  @Override
  public Object isExists(final Continuation<? super Boolean> $completion) {
    // EXISTS stops at the first row it finds and yields a single 0 or 1.
    final String _sql = "SELECT EXISTS(SELECT * FROM lockdown_settings)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Boolean>() {
      @Override
      public Boolean call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          final Boolean _result;
          // The EXISTS value is read from column 0 by position, because the expression has no
          // column name to look up.
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            // Converts 1 to true and 0 to false. A NULL value or a missing row gives null instead.
            _result = _tmp == null ? null : _tmp != 0;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // Released after this single run, because each call acquires its own query.
          _statement.release();
        }
      }
    }, $completion);
  }

  // Returns an empty list because every column maps directly to int, boolean or String, so no
  // converter classes are needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
