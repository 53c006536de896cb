/*
 * Maps ProfileInstanceActionEntity objects to and from rows of the profile_instance_action table
 * through Room. The constructor builds three statement adapters over one shared RoomDatabase.
 * insert, delete and update each run their adapter inside an explicit transaction through
 * CoroutinesRoom. The five read methods bind an argument into a pooled RoomSQLiteQuery, run it
 * through a cancellable CoroutinesRoom call and turn each cursor row into an entity. The status
 * enum is stored only as its constant name, through the two private converters at the end, so
 * written and read text round-trips. Each method that takes a Continuation delivers its result
 * through it.
 */
package com.pelvazo.launcher.data.db.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.pelvazo.launcher.data.db.entity.profileinstance.ProfileInstanceActionEntity;
import com.pelvazo.launcher.data.db.entity.profileinstance.ProfileInstanceStatus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Concrete implementation of the abstract ProfileInstanceActionDao. Its only state is the database
 * and the three adapters, all set once in the constructor and never reassigned.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ProfileInstanceActionDao_Impl extends ProfileInstanceActionDao {
  // Shared by every adapter and query. Each method uses it both to open its transaction or cursor
  // and as the database passed to CoroutinesRoom.execute.
  private final RoomDatabase db;

  // Writes whole entities with INSERT OR REPLACE. An insert whose row clashes with an existing row
  // on a unique key (remote_id is the key that delete and update match on) removes the old row and
  // stores the new one instead of failing.
  private final EntityInsertionAdapter<ProfileInstanceActionEntity> insertionAdapter;

  // Deletes by remote_id alone; every other field of the passed entity is ignored.
  private final EntityDeletionOrUpdateAdapter<ProfileInstanceActionEntity> deletionAdapter;

  // Rewrites all seven columns of the row whose remote_id equals the entity's own remote_id.
  private final EntityDeletionOrUpdateAdapter<ProfileInstanceActionEntity> updateAdapter;

  // The three adapters hold only SQL text and binding rules, so building this object runs no
  // statement against the table.
  public ProfileInstanceActionDao_Impl(final RoomDatabase __db) {
    this.db = __db;
    this.insertionAdapter = new EntityInsertionAdapter<ProfileInstanceActionEntity>(__db) {
      @Override
      public String createQuery() {
        // Seven placeholders in column order. bind below must fill slots 1 to 7 in exactly this
        // order, because the slots are positional, not named.
        return "INSERT OR REPLACE INTO `profile_instance_action` (`remote_id`,`profile_instance_id`,`order_number`,`action`,`action_data`,`status`,`percentage`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt,
          final ProfileInstanceActionEntity value) {
        // Each nullable text field is checked before binding, so an absent value is stored as SQL
        // NULL rather than passed to bindString.
        if (value.getRemoteId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getRemoteId());
        }
        if (value.getProfileInstanceId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getProfileInstanceId());
        }
        // order is a primitive int, so it has no null case; it is always bound, widened to a long.
        stmt.bindLong(3, value.getOrder());
        if (value.getAction() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAction());
        }
        if (value.getActionData() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getActionData());
        }
        // Status is bound without a null check. The converter switches on the enum, so a null
        // status throws before anything is written, and the surrounding transaction is not marked
        // successful. For example, COMPLETED is stored as the text COMPLETED.
        final String _tmp = profileInstanceStatusToString(value.getStatus());
        stmt.bindString(6, _tmp);
        // Percentage is a boxed Double and is unboxed only after the null check, so a missing
        // percentage stores NULL instead of throwing.
        if (value.getPercentage() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindDouble(7, value.getPercentage());
        }
      }
    };
    // The delete statement has one placeholder, bound from the entity's remote_id.
    this.deletionAdapter = new EntityDeletionOrUpdateAdapter<ProfileInstanceActionEntity>(__db) {
      @Override
      public String createQuery() {
        // A null remote_id binds NULL. Because remote_id = NULL is never true in SQL, such an
        // entity deletes no row.
        return "DELETE FROM `profile_instance_action` WHERE `remote_id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt,
          final ProfileInstanceActionEntity value) {
        if (value.getRemoteId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getRemoteId());
        }
      }
    };
    // Same binding as the insert adapter for slots 1 to 7, plus an eighth slot for the WHERE key.
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<ProfileInstanceActionEntity>(__db) {
      @Override
      public String createQuery() {
        // With UPDATE OR ABORT, a constraint violation fails this statement with an exception. The
        // caller's transaction then ends without being marked successful, so the change is rolled
        // back.
        return "UPDATE OR ABORT `profile_instance_action` SET `remote_id` = ?,`profile_instance_id` = ?,`order_number` = ?,`action` = ?,`action_data` = ?,`status` = ?,`percentage` = ? WHERE `remote_id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt,
          final ProfileInstanceActionEntity value) {
        if (value.getRemoteId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getRemoteId());
        }
        if (value.getProfileInstanceId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getProfileInstanceId());
        }
        stmt.bindLong(3, value.getOrder());
        if (value.getAction() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAction());
        }
        if (value.getActionData() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getActionData());
        }
        final String _tmp = profileInstanceStatusToString(value.getStatus());
        stmt.bindString(6, _tmp);
        if (value.getPercentage() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindDouble(7, value.getPercentage());
        }
        // Slot 8 is the WHERE key and takes the same remote_id as slot 1. update can therefore
        // never change an entity's remote_id: it rewrites the row already holding that id, and if
        // no row holds it, nothing changes and nothing is inserted.
        if (value.getRemoteId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getRemoteId());
        }
      }
    };
  }

  // Runs the insert through CoroutinesRoom with inTransaction set, and also wraps it in an
  // explicit begin and end so the row is kept only if the adapter returns without throwing. The
  // Continuation receives Unit when done.
  @Override
  public Object insert(final ProfileInstanceActionEntity profileInstanceAction,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          // If the adapter throws, setTransactionSuccessful is skipped and endTransaction in the
          // finally block rolls the insert back.
          insertionAdapter.insert(profileInstanceAction);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // endTransaction runs on every path, success or exception, so the database is never left
          // inside an open transaction.
          db.endTransaction();
        }
      }
    }, continuation);
  }

  // Deletes each listed entity by its remote_id in one transaction. Either every matching row goes
  // or, if any delete throws, none do. An empty list runs no statement and still commits.
  @Override
  public Object delete(final List<ProfileInstanceActionEntity> profileInstanceActionList,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          // handleMultiple binds and runs the prepared DELETE once per element, in list order.
          deletionAdapter.handleMultiple(profileInstanceActionList);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  // Updates one entity inside its own transaction, matched by remote_id. The Continuation receives
  // Unit whether or not a row matched.
  @Override
  public Object update(final ProfileInstanceActionEntity profileInstanceAction,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          // handle returns the number of changed rows, which is discarded here, so an update that
          // matches no row completes silently.
          updateAdapter.handle(profileInstanceAction);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  // Returns every action stored for one profile instance, in whatever row order SQLite yields,
  // since the query has no ORDER BY.
  @Override
  public Object getAllByProfileInstance(final String profileInstanceId,
      final Continuation<? super List<ProfileInstanceActionEntity>> continuation) {
    final String _sql = "SELECT * FROM profile_instance_action WHERE profile_instance_id = ?";
    // acquire hands out a pooled query sized for one argument. It must be released once the cursor
    // has been read, which the finally block inside call does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL, and profile_instance_id = NULL matches no row, so the result is an
    // empty list rather than an error.
    if (profileInstanceId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, profileInstanceId);
    }
    // The signal ties the SQLite query to the coroutine, so cancelling the caller cancels the
    // running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // inTransaction is false, so reads open no transaction of their own.
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<List<ProfileInstanceActionEntity>>() {
      @Override
      public List<ProfileInstanceActionEntity> call() throws Exception {
        // The false argument tells DBUtil.query not to copy the cursor into memory first. Rows are
        // read straight from the query, so the cursor has to be closed afterwards.
        final Cursor _cursor = DBUtil.query(db, _statement, false, _cancellationSignal);
        try {
          // Columns are looked up by name once, before the loop. getColumnIndexOrThrow throws if
          // the result lacks a column, so a schema mismatch fails before any row is built.
          final int _cursorIndexOfRemoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_id");
          final int _cursorIndexOfProfileInstanceId = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_instance_id");
          final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order_number");
          final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "action");
          final int _cursorIndexOfActionData = CursorUtil.getColumnIndexOrThrow(_cursor, "action_data");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfPercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "percentage");
          // The list is presized with the row count. With no matching rows the loop never runs and
          // an empty list is returned.
          final List<ProfileInstanceActionEntity> _result = new ArrayList<ProfileInstanceActionEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ProfileInstanceActionEntity _item;
            final String _tmpRemoteId;
            if (_cursor.isNull(_cursorIndexOfRemoteId)) {
              _tmpRemoteId = null;
            } else {
              _tmpRemoteId = _cursor.getString(_cursorIndexOfRemoteId);
            }
            final String _tmpProfileInstanceId;
            if (_cursor.isNull(_cursorIndexOfProfileInstanceId)) {
              _tmpProfileInstanceId = null;
            } else {
              _tmpProfileInstanceId = _cursor.getString(_cursorIndexOfProfileInstanceId);
            }
            final int _tmpOrder;
            // order_number has no null check because the entity keeps it as a primitive int.
            _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
            final String _tmpAction;
            if (_cursor.isNull(_cursorIndexOfAction)) {
              _tmpAction = null;
            } else {
              _tmpAction = _cursor.getString(_cursorIndexOfAction);
            }
            final String _tmpActionData;
            if (_cursor.isNull(_cursorIndexOfActionData)) {
              _tmpActionData = null;
            } else {
              _tmpActionData = _cursor.getString(_cursorIndexOfActionData);
            }
            final ProfileInstanceStatus _tmpStatus;
            final String _tmp;
            // Status is read without an isNull check and handed to the converter. A NULL cell, or
            // any text other than the four constant names, makes the converter throw, and the
            // whole read fails instead of skipping the row.
            _tmp = _cursor.getString(_cursorIndexOfStatus);
            _tmpStatus = stringToProfileInstanceStatus(_tmp);
            final Double _tmpPercentage;
            if (_cursor.isNull(_cursorIndexOfPercentage)) {
              _tmpPercentage = null;
            } else {
              _tmpPercentage = _cursor.getDouble(_cursorIndexOfPercentage);
            }
            // Constructor arguments follow the table's column order, the same order insert binds
            // them in.
            _item = new ProfileInstanceActionEntity(_tmpRemoteId,_tmpProfileInstanceId,_tmpOrder,_tmpAction,_tmpActionData,_tmpStatus,_tmpPercentage);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing the cursor and then releasing the statement returns the query object to Room's
          // pool. Both steps run even when building a row throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Returns every action whose status is FAIL, across all profile instances. The list is empty
  // when none have failed.
  @Override
  public Object getAllFailedProfileInstanceActions(
      final Continuation<? super List<ProfileInstanceActionEntity>> continuation) {
    // The literal FAIL must equal the text profileInstanceStatusToString writes for
    // ProfileInstanceStatus.FAIL. If that spelling changes on one side only, this query returns
    // nothing.
    final String _sql = "SELECT * FROM profile_instance_action WHERE status = 'FAIL'";
    // Zero bind arguments, because the filter value is written into the SQL text.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<List<ProfileInstanceActionEntity>>() {
      @Override
      public List<ProfileInstanceActionEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, _cancellationSignal);
        try {
          final int _cursorIndexOfRemoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_id");
          final int _cursorIndexOfProfileInstanceId = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_instance_id");
          final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order_number");
          final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "action");
          final int _cursorIndexOfActionData = CursorUtil.getColumnIndexOrThrow(_cursor, "action_data");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfPercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "percentage");
          final List<ProfileInstanceActionEntity> _result = new ArrayList<ProfileInstanceActionEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ProfileInstanceActionEntity _item;
            final String _tmpRemoteId;
            if (_cursor.isNull(_cursorIndexOfRemoteId)) {
              _tmpRemoteId = null;
            } else {
              _tmpRemoteId = _cursor.getString(_cursorIndexOfRemoteId);
            }
            final String _tmpProfileInstanceId;
            if (_cursor.isNull(_cursorIndexOfProfileInstanceId)) {
              _tmpProfileInstanceId = null;
            } else {
              _tmpProfileInstanceId = _cursor.getString(_cursorIndexOfProfileInstanceId);
            }
            final int _tmpOrder;
            _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
            final String _tmpAction;
            if (_cursor.isNull(_cursorIndexOfAction)) {
              _tmpAction = null;
            } else {
              _tmpAction = _cursor.getString(_cursorIndexOfAction);
            }
            final String _tmpActionData;
            if (_cursor.isNull(_cursorIndexOfActionData)) {
              _tmpActionData = null;
            } else {
              _tmpActionData = _cursor.getString(_cursorIndexOfActionData);
            }
            final ProfileInstanceStatus _tmpStatus;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfStatus);
            _tmpStatus = stringToProfileInstanceStatus(_tmp);
            final Double _tmpPercentage;
            if (_cursor.isNull(_cursorIndexOfPercentage)) {
              _tmpPercentage = null;
            } else {
              _tmpPercentage = _cursor.getDouble(_cursorIndexOfPercentage);
            }
            _item = new ProfileInstanceActionEntity(_tmpRemoteId,_tmpProfileInstanceId,_tmpOrder,_tmpAction,_tmpActionData,_tmpStatus,_tmpPercentage);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Looks up one action by its remote_id. It returns null when no row has that id; a null id binds
  // NULL and so also yields null.
  @Override
  public Object getByAction(final String profileInstanceActionId,
      final Continuation<? super ProfileInstanceActionEntity> continuation) {
    final String _sql = "SELECT * FROM profile_instance_action WHERE remote_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (profileInstanceActionId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, profileInstanceActionId);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<ProfileInstanceActionEntity>() {
      @Override
      public ProfileInstanceActionEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, _cancellationSignal);
        try {
          final int _cursorIndexOfRemoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_id");
          final int _cursorIndexOfProfileInstanceId = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_instance_id");
          final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order_number");
          final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "action");
          final int _cursorIndexOfActionData = CursorUtil.getColumnIndexOrThrow(_cursor, "action_data");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfPercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "percentage");
          final ProfileInstanceActionEntity _result;
          // Only the first row is read, and any further rows are ignored. With no row, moveToFirst
          // is false and the result is null.
          if(_cursor.moveToFirst()) {
            final String _tmpRemoteId;
            if (_cursor.isNull(_cursorIndexOfRemoteId)) {
              _tmpRemoteId = null;
            } else {
              _tmpRemoteId = _cursor.getString(_cursorIndexOfRemoteId);
            }
            final String _tmpProfileInstanceId;
            if (_cursor.isNull(_cursorIndexOfProfileInstanceId)) {
              _tmpProfileInstanceId = null;
            } else {
              _tmpProfileInstanceId = _cursor.getString(_cursorIndexOfProfileInstanceId);
            }
            final int _tmpOrder;
            _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
            final String _tmpAction;
            if (_cursor.isNull(_cursorIndexOfAction)) {
              _tmpAction = null;
            } else {
              _tmpAction = _cursor.getString(_cursorIndexOfAction);
            }
            final String _tmpActionData;
            if (_cursor.isNull(_cursorIndexOfActionData)) {
              _tmpActionData = null;
            } else {
              _tmpActionData = _cursor.getString(_cursorIndexOfActionData);
            }
            final ProfileInstanceStatus _tmpStatus;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfStatus);
            _tmpStatus = stringToProfileInstanceStatus(_tmp);
            final Double _tmpPercentage;
            if (_cursor.isNull(_cursorIndexOfPercentage)) {
              _tmpPercentage = null;
            } else {
              _tmpPercentage = _cursor.getDouble(_cursorIndexOfPercentage);
            }
            _result = new ProfileInstanceActionEntity(_tmpRemoteId,_tmpProfileInstanceId,_tmpOrder,_tmpAction,_tmpActionData,_tmpStatus,_tmpPercentage);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Returns the action with the highest order_number for a profile instance, or null when it has
  // none. For example, rows ordered 1, 2 and 5 for that id give the row with 5.
  @Override
  public Object getLastActionByProfile(final String profileInstanceId,
      final Continuation<? super ProfileInstanceActionEntity> continuation) {
    // DESC with LIMIT 1 keeps only the top row. When two rows share the highest order_number,
    // SQLite returns one of them, because no second sort key is given.
    final String _sql = "SELECT * FROM profile_instance_action WHERE profile_instance_id = ? ORDER BY order_number DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (profileInstanceId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, profileInstanceId);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<ProfileInstanceActionEntity>() {
      @Override
      public ProfileInstanceActionEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, _cancellationSignal);
        try {
          final int _cursorIndexOfRemoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_id");
          final int _cursorIndexOfProfileInstanceId = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_instance_id");
          final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order_number");
          final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "action");
          final int _cursorIndexOfActionData = CursorUtil.getColumnIndexOrThrow(_cursor, "action_data");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfPercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "percentage");
          final ProfileInstanceActionEntity _result;
          if(_cursor.moveToFirst()) {
            final String _tmpRemoteId;
            if (_cursor.isNull(_cursorIndexOfRemoteId)) {
              _tmpRemoteId = null;
            } else {
              _tmpRemoteId = _cursor.getString(_cursorIndexOfRemoteId);
            }
            final String _tmpProfileInstanceId;
            if (_cursor.isNull(_cursorIndexOfProfileInstanceId)) {
              _tmpProfileInstanceId = null;
            } else {
              _tmpProfileInstanceId = _cursor.getString(_cursorIndexOfProfileInstanceId);
            }
            final int _tmpOrder;
            _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
            final String _tmpAction;
            if (_cursor.isNull(_cursorIndexOfAction)) {
              _tmpAction = null;
            } else {
              _tmpAction = _cursor.getString(_cursorIndexOfAction);
            }
            final String _tmpActionData;
            if (_cursor.isNull(_cursorIndexOfActionData)) {
              _tmpActionData = null;
            } else {
              _tmpActionData = _cursor.getString(_cursorIndexOfActionData);
            }
            final ProfileInstanceStatus _tmpStatus;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfStatus);
            _tmpStatus = stringToProfileInstanceStatus(_tmp);
            final Double _tmpPercentage;
            if (_cursor.isNull(_cursorIndexOfPercentage)) {
              _tmpPercentage = null;
            } else {
              _tmpPercentage = _cursor.getDouble(_cursorIndexOfPercentage);
            }
            _result = new ProfileInstanceActionEntity(_tmpRemoteId,_tmpProfileInstanceId,_tmpOrder,_tmpAction,_tmpActionData,_tmpStatus,_tmpPercentage);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object getAll(final Continuation<? super List<ProfileInstanceActionEntity>> continuation) {
    // Rows with a NULL remote_id are left out, so this returns every action that delete and update
    // can address, not the whole table.
    final String _sql = "SELECT * FROM profile_instance_action WHERE remote_id IS NOT NULL";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<List<ProfileInstanceActionEntity>>() {
      @Override
      public List<ProfileInstanceActionEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, _cancellationSignal);
        try {
          final int _cursorIndexOfRemoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_id");
          final int _cursorIndexOfProfileInstanceId = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_instance_id");
          final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order_number");
          final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "action");
          final int _cursorIndexOfActionData = CursorUtil.getColumnIndexOrThrow(_cursor, "action_data");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfPercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "percentage");
          // The row mapping below is identical to the other list readers, so a change to the
          // entity's columns must be made in all of them.
          final List<ProfileInstanceActionEntity> _result = new ArrayList<ProfileInstanceActionEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ProfileInstanceActionEntity _item;
            final String _tmpRemoteId;
            if (_cursor.isNull(_cursorIndexOfRemoteId)) {
              _tmpRemoteId = null;
            } else {
              _tmpRemoteId = _cursor.getString(_cursorIndexOfRemoteId);
            }
            final String _tmpProfileInstanceId;
            if (_cursor.isNull(_cursorIndexOfProfileInstanceId)) {
              _tmpProfileInstanceId = null;
            } else {
              _tmpProfileInstanceId = _cursor.getString(_cursorIndexOfProfileInstanceId);
            }
            final int _tmpOrder;
            _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
            final String _tmpAction;
            if (_cursor.isNull(_cursorIndexOfAction)) {
              _tmpAction = null;
            } else {
              _tmpAction = _cursor.getString(_cursorIndexOfAction);
            }
            final String _tmpActionData;
            if (_cursor.isNull(_cursorIndexOfActionData)) {
              _tmpActionData = null;
            } else {
              _tmpActionData = _cursor.getString(_cursorIndexOfActionData);
            }
            final ProfileInstanceStatus _tmpStatus;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfStatus);
            _tmpStatus = stringToProfileInstanceStatus(_tmp);
            final Double _tmpPercentage;
            if (_cursor.isNull(_cursorIndexOfPercentage)) {
              _tmpPercentage = null;
            } else {
              _tmpPercentage = _cursor.getDouble(_cursorIndexOfPercentage);
            }
            _item = new ProfileInstanceActionEntity(_tmpRemoteId,_tmpProfileInstanceId,_tmpOrder,_tmpAction,_tmpActionData,_tmpStatus,_tmpPercentage);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Converts a status to the exact text of its constant name, the only form status takes in the
  // table; the FAIL filter query depends on this spelling. The default branch throws for any
  // constant this switch does not list, so a new status needs a case here and in the reverse
  // converter.
  private String profileInstanceStatusToString(final ProfileInstanceStatus _value) {
    switch (_value) {
      case PENDING : return "PENDING";
      case IN_PROGRESS : return "IN_PROGRESS";
      case COMPLETED : return "COMPLETED";
      case FAIL : return "FAIL";
      default : throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  // Reverse of the converter above. Matching is exact and case-sensitive, so stored text such as
  // fail or FAILED throws IllegalArgumentException, and a null string throws NullPointerException
  // from the switch.
  private ProfileInstanceStatus stringToProfileInstanceStatus(final String _value) {
    switch (_value) {
      case "PENDING" : return ProfileInstanceStatus.PENDING;
      case "IN_PROGRESS" : return ProfileInstanceStatus.IN_PROGRESS;
      case "COMPLETED" : return ProfileInstanceStatus.COMPLETED;
      case "FAIL" : return ProfileInstanceStatus.FAIL;
      default : throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  // Returns an empty list: the only custom mapping, the status enum, is handled by the private
  // converters in this class rather than by separate converter classes.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
