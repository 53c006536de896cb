/*
 * Maps rows of the apps table to App objects and back, storing booleans as 1 and 0 and the icon as
 * a blob. Insert, update and delete go through adapters whose compiled statements are reused,
 * while the two package-name deletes bind their own arguments. Each flow binds its arguments once
 * when it is created and runs the same query again whenever the invalidation tracker reports a
 * write to apps. It releases the query only when the callable is finalized. Single package-name
 * lookups compare with IS, so a null argument matches NULL rather than nothing.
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
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.pelvazo.launcher.data.db.entity.App;

import java.lang.StringBuilder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Room DAO for the apps table. Writes are suspend calls run in transactions; reads of the table
 * are flows that emit again after each write, and count is a one-shot suspend read.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDao_Impl implements AppDao {
  // Every statement, transaction and flow here uses this database, and the flows react to writes
  // made through it.
  private final RoomDatabase __db;

  // A 0 id is written as NULL so the database assigns the key. REPLACE also removes a row that
  // has the same package_name, through the unique index.
  private final EntityInsertionAdapter<App> __insertionAdapterOfApp;

  // Deletes by id alone: the other fields of the passed App are ignored, and an id with no row
  // deletes nothing.
  private final EntityDeletionOrUpdateAdapter<App> __deletionAdapterOfApp;

  // Matches on the App's id and rewrites every column, id included, with that same id. Setting
  // package_name to one that another row holds breaks the unique index, so ABORT throws and the
  // surrounding transaction rolls back.
  private final EntityDeletionOrUpdateAdapter<App> __updateAdapterOfApp;

  // One compiled statement is shared across calls: acquire hands it out and release returns it for
  // the next call.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByPackageName;

  public AppDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    __insertionAdapterOfApp = new EntityInsertionAdapter<App>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `apps` (`id`,`label`,`package_name`,`icon`,`approved`,`show`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final App entity) {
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
        if (entity.getIcon() == null) {
          statement.bindNull(4);
        } else {
          statement.bindBlob(4, entity.getIcon());
        }
        final int _tmp;
        // Booleans go in as 1 or 0, and reads turn any non-zero value back into true.
        _tmp = entity.getApproved() ? 1 : 0;
        statement.bindLong(5, _tmp);
        final int _tmp_1;
        _tmp_1 = entity.getShow() ? 1 : 0;
        statement.bindLong(6, _tmp_1);
      }
    };
    __deletionAdapterOfApp = new EntityDeletionOrUpdateAdapter<App>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `apps` WHERE `id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final App entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    __updateAdapterOfApp = new EntityDeletionOrUpdateAdapter<App>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `apps` SET `id` = ?,`label` = ?,`package_name` = ?,`icon` = ?,`approved` = ?,`show` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final App entity) {
        // The id is bound twice, at 1 as the new value and at 7 for the WHERE, so an update never
        // moves a row to another id.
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
        if (entity.getIcon() == null) {
          statement.bindNull(4);
        } else {
          statement.bindBlob(4, entity.getIcon());
        }
        final int _tmp;
        _tmp = entity.getApproved() ? 1 : 0;
        statement.bindLong(5, _tmp);
        final int _tmp_1;
        _tmp_1 = entity.getShow() ? 1 : 0;
        statement.bindLong(6, _tmp_1);
        statement.bindLong(7, entity.getId());
      }
    };
    __preparedStmtOfDeleteByPackageName = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM apps WHERE package_name IS ?";
        return _query;
      }
    };
  }

  @Override
  public Object insertAll(final App[] apps, final Continuation<? super Unit> $completion) {
    // With true, the call runs on Room's transaction executor. setTransactionSuccessful is reached
    // only if every row is written, so one failing row rolls back the whole array.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Runs the one compiled statement once per element in array order, so when elements
          // share a package name the last one is the row that remains.
          __insertionAdapterOfApp.insert(apps);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertAll(final List<App> apps, final Continuation<? super Unit> $completion) {
    // Behaves like the array form, for a List.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfApp.insert(apps);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object delete(final App app, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle returns the number of deleted rows, which is dropped here.
          __deletionAdapterOfApp.handle(app);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object update(final App app, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfApp.handle(app);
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
        // The statement is acquired before the transaction and released in the outer finally, so
        // it goes back for reuse even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByPackageName.acquire();
        int _argIndex = 1;
        // With IS, a null name matches NULL rather than nothing; because package_name is NOT NULL,
        // a null name deletes no row.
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
  public Flow<List<App>> getAll() {
    // apps is the observed table and false means no transaction, so each write to apps makes the
    // flow run this callable again and emit a fresh list.
    final String _sql = "SELECT * FROM apps";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"apps"}, new Callable<List<App>>() {
      @Override
      public List<App> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Each column index is looked up by name and throws if SELECT * lacks that column, for
          // example when the table does not match App's columns.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
          final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "package_name");
          final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
          final int _cursorIndexOfApproved = CursorUtil.getColumnIndexOrThrow(_cursor, "approved");
          final int _cursorIndexOfShow = CursorUtil.getColumnIndexOrThrow(_cursor, "show");
          // The list is sized to the row count so it does not grow while filling; an empty table
          // gives an empty list, not null.
          final List<App> _result = new ArrayList<App>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final App _item;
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
            final byte[] _tmpIcon;
            if (_cursor.isNull(_cursorIndexOfIcon)) {
              _tmpIcon = null;
            } else {
              _tmpIcon = _cursor.getBlob(_cursorIndexOfIcon);
            }
            final boolean _tmpApproved;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfApproved);
            _tmpApproved = _tmp != 0;
            final boolean _tmpShow;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfShow);
            _tmpShow = _tmp_1 != 0;
            _item = new App(_tmpId,_tmpLabel,_tmpPackageName,_tmpIcon,_tmpApproved,_tmpShow);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The flow may run this query many times, so the bound query goes back to Room's pool only
      // when this callable is garbage-collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flow<List<App>> loadAllByIds(final int[] ids) {
    // Adds one placeholder per id: ids 3 and 8 build IN (?,?), with 3 bound at 1 and 8 at 2. An
    // empty array builds IN (), which SQLite accepts and which matches no row. The ids are bound
    // here, so changing the array later does not change what the flow queries.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM apps WHERE id IN (");
    final int _inputSize = ids.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    // The argument count equals the number of placeholders, so an array longer than SQLite's
    // variable limit makes the query fail.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int _item : ids) {
      _statement.bindLong(_argIndex, _item);
      _argIndex++;
    }
    return CoroutinesRoom.createFlow(__db, false, new String[] {"apps"}, new Callable<List<App>>() {
      @Override
      public List<App> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
          final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "package_name");
          final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
          final int _cursorIndexOfApproved = CursorUtil.getColumnIndexOrThrow(_cursor, "approved");
          final int _cursorIndexOfShow = CursorUtil.getColumnIndexOrThrow(_cursor, "show");
          final List<App> _result = new ArrayList<App>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final App _item_1;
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
            final byte[] _tmpIcon;
            if (_cursor.isNull(_cursorIndexOfIcon)) {
              _tmpIcon = null;
            } else {
              _tmpIcon = _cursor.getBlob(_cursorIndexOfIcon);
            }
            final boolean _tmpApproved;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfApproved);
            _tmpApproved = _tmp != 0;
            final boolean _tmpShow;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfShow);
            _tmpShow = _tmp_1 != 0;
            _item_1 = new App(_tmpId,_tmpLabel,_tmpPackageName,_tmpIcon,_tmpApproved,_tmpShow);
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
  public Flow<App> findByPackageName(final String name) {
    // The unique index allows at most one match, so LIMIT 1 only stops the scan early. A null name
    // binds NULL and finds no row, because the column is NOT NULL.
    final String _sql = "SELECT * FROM apps WHERE package_name IS ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    return CoroutinesRoom.createFlow(__db, false, new String[] {"apps"}, new Callable<App>() {
      @Override
      public App call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
          final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "package_name");
          final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
          final int _cursorIndexOfApproved = CursorUtil.getColumnIndexOrThrow(_cursor, "approved");
          final int _cursorIndexOfShow = CursorUtil.getColumnIndexOrThrow(_cursor, "show");
          final App _result;
          // With no matching row the flow emits null, and it emits the App once such a row is
          // inserted.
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
            final byte[] _tmpIcon;
            if (_cursor.isNull(_cursorIndexOfIcon)) {
              _tmpIcon = null;
            } else {
              _tmpIcon = _cursor.getBlob(_cursorIndexOfIcon);
            }
            final boolean _tmpApproved;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfApproved);
            _tmpApproved = _tmp != 0;
            final boolean _tmpShow;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfShow);
            _tmpShow = _tmp_1 != 0;
            _result = new App(_tmpId,_tmpLabel,_tmpPackageName,_tmpIcon,_tmpApproved,_tmpShow);
          } else {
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

  @Override
  public Object count(final Continuation<? super Integer> $completion) {
    final String _sql = "SELECT COUNT(*) FROM apps";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Cancelling the calling coroutine trips this signal and stops the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false means this single read runs without a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          final Integer _result;
          // COUNT(*) always yields one row, so the else branch only covers a cursor with no rows.
          if(_cursor.moveToFirst()) {
            final int _tmp;
            _tmp = _cursor.getInt(0);
            _result = _tmp;
          } else {
            _result = 0;
          }
          return _result;
        } finally {
          _cursor.close();
          // Released after the single run, unlike the flow queries, because this query is not run
          // again.
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteByPackageNames(final List<String> packages,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The SQL is built on each call: packages "a" and "b" give IN (?,?), bound in list order,
        // and an empty list gives IN (), which deletes nothing.
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM apps WHERE package_name IN (");
        final int _inputSize = packages.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        for (String _item : packages) {
          // A null element binds NULL, which IN never matches, so that element deletes nothing.
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindString(_argIndex, _item);
          }
          _argIndex++;
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // No type converters are needed, because every column maps directly to a primitive, a String or
  // a byte array.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
