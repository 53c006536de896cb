/*
 * Maps rows of home_screen_app to HomeScreenApp objects with the three columns id, label and
 * package_name, where the last two may be NULL. Writes go through a reused insert adapter, a
 * delete-by-id adapter and two shared statements, one that removes rows by package name and one
 * that removes every row. Each flow binds its query once, runs it again whenever the invalidation
 * tracker reports a write to home_screen_app, and releases it only when its callable is finalized.
 */
package com.pelvazo.launcher.data.db.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.pelvazo.launcher.data.db.entity.HomeScreenApp;

import java.lang.StringBuilder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Room DAO for the home_screen_app table. The id is the caller's, so inserts bind it as given;
 * reads are flows, writes are suspend calls run in transactions.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class HomeScreenAppDao_Impl implements HomeScreenAppDao {
  // Every statement and transaction uses this database, and writes made through it are what wake
  // the flows below.
  private final RoomDatabase __db;

  // REPLACE acts on the primary key, so inserting id 2 twice keeps only the second row. No unique
  // index covers package_name, so several ids may hold the same package.
  private final EntityInsertionAdapter<HomeScreenApp> __insertionAdapterOfHomeScreenApp;

  // Deletes by id only; the label and package_name of the passed object are not checked.
  private final EntityDeletionOrUpdateAdapter<HomeScreenApp> __deletionAdapterOfHomeScreenApp;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByPackageName;

  // Removes every row, after which flows from getAll emit an empty list.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public HomeScreenAppDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    __insertionAdapterOfHomeScreenApp = new EntityInsertionAdapter<HomeScreenApp>(__db) {
      @Override
      public String createQuery() {
        // The id is bound as given, with no nullif, so an id of 0 is stored as 0 rather than
        // assigned by the database.
        return "INSERT OR REPLACE INTO `home_screen_app` (`id`,`label`,`package_name`) VALUES (?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final HomeScreenApp entity) {
        // Parameters 1 to 3 follow the column order, and a null label or package name is stored as
        // NULL, which this table allows.
        statement.bindLong(1, entity.getId());
        if (entity.getLabel() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getLabel());
        }
        if (entity.getPackageName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getPackageName());
        }
      }
    };
    __deletionAdapterOfHomeScreenApp = new EntityDeletionOrUpdateAdapter<HomeScreenApp>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `home_screen_app` WHERE `id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final HomeScreenApp entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    __preparedStmtOfDeleteByPackageName = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM home_screen_app WHERE package_name IS ?";
        return _query;
      }
    };
    __preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM home_screen_app";
        return _query;
      }
    };
  }

  @Override
  public Object insertAll(final HomeScreenApp[] homeScreenApps,
      final Continuation<? super Unit> $completion) {
    // The whole array is written in one transaction, so any failing element rolls back all the
    // earlier ones.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Elements are written in order, so when ids repeat, the last element is the row that
          // remains.
          __insertionAdapterOfHomeScreenApp.insert(homeScreenApps);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object delete(final HomeScreenApp homeScreenApp, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfHomeScreenApp.handle(homeScreenApp);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteByPackageName(final String name,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Acquired before the transaction and released in the outer finally, so the shared
        // statement returns to the pool even if the delete fails.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByPackageName.acquire();
        int _argIndex = 1;
        // Because the comparison uses IS, a null name deletes the rows whose package_name is NULL.
        // Every row with a matching package is removed, not just one.
        if (name == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, name);
        }
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteByPackageName.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Uses the same acquire and release pattern as deleteByPackageName, with no argument to
        // bind.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Flow<List<HomeScreenApp>> getAll() {
    final String _sql = "SELECT * FROM home_screen_app";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Because the flow observes home_screen_app, each insert or delete on that table runs the
    // query again and emits the full list again.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"home_screen_app"}, new Callable<List<HomeScreenApp>>() {
      @Override
      public List<HomeScreenApp> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
          final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "package_name");
          // An empty table gives an empty list, never null.
          final List<HomeScreenApp> _result = new ArrayList<HomeScreenApp>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final HomeScreenApp _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpLabel;
            if (_cursor.isNull(_cursorIndexOfLabel)) {
              _tmpLabel = null;
            } else {
              _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
            }
            final String _tmpPackageName;
            if (_cursor.isNull(_cursorIndexOfPackageName)) {
              _tmpPackageName = null;
            } else {
              _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
            }
            _item = new HomeScreenApp(_tmpId,_tmpLabel,_tmpPackageName);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Released only when the callable is garbage-collected, because the flow reuses the bound
      // query for every new run.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flow<List<HomeScreenApp>> loadAllByIds(final int[] ids) {
    // ids 1, 4, 4 build IN (?,?,?); the repeated id adds a placeholder, but its row is still
    // returned once. An empty array gives IN (), which matches nothing.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM home_screen_app WHERE id IN (");
    final int _inputSize = ids.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int _item : ids) {
      _statement.bindLong(_argIndex, _item);
      _argIndex++;
    }
    return CoroutinesRoom.createFlow(__db, false, new String[] {"home_screen_app"}, new Callable<List<HomeScreenApp>>() {
      @Override
      public List<HomeScreenApp> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
          final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "package_name");
          final List<HomeScreenApp> _result = new ArrayList<HomeScreenApp>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final HomeScreenApp _item_1;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpLabel;
            if (_cursor.isNull(_cursorIndexOfLabel)) {
              _tmpLabel = null;
            } else {
              _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
            }
            final String _tmpPackageName;
            if (_cursor.isNull(_cursorIndexOfPackageName)) {
              _tmpPackageName = null;
            } else {
              _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
            }
            _item_1 = new HomeScreenApp(_tmpId,_tmpLabel,_tmpPackageName);
            _result.add(_item_1);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flow<HomeScreenApp> findByPackageName(final String name) {
    // No unique index covers package_name, so when names repeat, LIMIT 1 returns one of the rows,
    // and without ORDER BY SQL does not say which.
    final String _sql = "SELECT * FROM home_screen_app WHERE package_name IS ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null name binds NULL and, through IS, finds a row whose package_name is NULL.
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    return CoroutinesRoom.createFlow(__db, false, new String[] {"home_screen_app"}, new Callable<HomeScreenApp>() {
      @Override
      public HomeScreenApp call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
          final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "package_name");
          final HomeScreenApp _result;
          if(_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpLabel;
            if (_cursor.isNull(_cursorIndexOfLabel)) {
              _tmpLabel = null;
            } else {
              _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
            }
            final String _tmpPackageName;
            if (_cursor.isNull(_cursorIndexOfPackageName)) {
              _tmpPackageName = null;
            } else {
              _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
            }
            _result = new HomeScreenApp(_tmpId,_tmpLabel,_tmpPackageName);
          } else {
            // With no match the flow emits null, until a matching row is written.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // No type converters are needed for an int and two strings.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
