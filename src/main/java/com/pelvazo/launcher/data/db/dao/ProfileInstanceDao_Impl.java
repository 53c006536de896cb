/*
 * Persists and reads profile instances through Room, and also reads the ordered actions of one
 * instance from the profile_instance_action table. The constructor compiles three write statements
 * once. insert, delete and deleteById run those statements inside a transaction on Room's
 * coroutine executor. The read methods build a fresh query per call and map each cursor row into
 * an entity by column name. Status travels as text: profileInstanceStatusToString converts it on
 * the way in and stringToProfileInstanceStatus on the way out, so both switches must list the same
 * constants. getAllImpl returns a Flow that re-queries whenever profile_instance changes.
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

import com.pelvazo.launcher.data.db.entity.profileinstance.ProfileInstanceActionEntity;
import com.pelvazo.launcher.data.db.entity.profileinstance.ProfileInstanceEntity;
import com.pelvazo.launcher.data.db.entity.profileinstance.ProfileInstanceStatus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Implementation of ProfileInstanceDao for the profile_instance table, keyed by remote_id. The
 * status enum is stored by its name, as in ProfileInstanceActionDao_Impl.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ProfileInstanceDao_Impl extends ProfileInstanceDao {
  // Database that every statement and transaction below runs against; the adapters and the shared
  // statement are bound to it in the constructor.
  private final RoomDatabase db;

  // Upsert for one entity: because of OR REPLACE, a row whose key already exists is overwritten
  // instead of making the insert fail.
  private final EntityInsertionAdapter<ProfileInstanceEntity> insertionAdapter;

  // Deletes by remote_id alone; the other fields of the passed entity play no part.
  private final EntityDeletionOrUpdateAdapter<ProfileInstanceEntity> deletionAdapter;

  // Compiled once and reused by deleteById; each use must acquire it and release it again
  // afterwards.
  private final SharedSQLiteStatement preparedStmtOfDeleteById;

  public ProfileInstanceDao_Impl(final RoomDatabase __db) {
    this.db = __db;
    this.insertionAdapter = new EntityInsertionAdapter<ProfileInstanceEntity>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the bind indexes 1 to 4 used in bind below.
        return "INSERT OR REPLACE INTO `profile_instance` (`remote_id`,`profile_id`,`device_model`,`status`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final ProfileInstanceEntity value) {
        // Nullable string columns bind SQL NULL instead of passing null to bindString.
        if (value.getRemoteId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getRemoteId());
        }
        if (value.getProfileId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getProfileId());
        }
        if (value.getDeviceModel() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDeviceModel());
        }
        // Status has no null branch, so a null status fails in the switch with a
        // NullPointerException. The value is stored as the enum name: for example, IN_PROGRESS
        // becomes the text IN_PROGRESS.
        final String _tmp = profileInstanceStatusToString(value.getStatus());
        stmt.bindString(4, _tmp);
      }
    };
    this.deletionAdapter = new EntityDeletionOrUpdateAdapter<ProfileInstanceEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `profile_instance` WHERE `remote_id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final ProfileInstanceEntity value) {
        // A null remote_id binds NULL, and since NULL = NULL is not true in SQL, that entity
        // deletes no row.
        if (value.getRemoteId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getRemoteId());
        }
      }
    };
    this.preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM profile_instance WHERE remote_id = ?";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final ProfileInstanceEntity profileInstance,
      final Continuation<? super Unit> continuation) {
    // The true flag marks this as a write that Room runs in a transaction context; the explicit
    // begin and end below keep the single insert atomic.
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // setTransactionSuccessful must run before endTransaction or the insert is rolled back; an
        // exception skips it and so rolls the insert back.
        db.beginTransaction();
        try {
          insertionAdapter.insert(profileInstance);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object delete(final List<ProfileInstanceEntity> profileInstanceList,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          // Binds and runs the delete once per entity in list order, all inside one transaction.
          // Either every row goes or, on an exception, none does; an empty list does nothing.
          deletionAdapter.handleMultiple(profileInstanceList);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteById(final String profileInstanceId,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Takes the shared compiled statement; the outer finally hands it back with release even
        // when the delete throws.
        final SupportSQLiteStatement _stmt = preparedStmtOfDeleteById.acquire();
        int _argIndex = 1;
        // A null id binds NULL, which matches no row, so the call completes without deleting
        // anything.
        if (profileInstanceId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, profileInstanceId);
        }
        try {
          db.beginTransaction();
          try {
            // Deleting an id that has no row is not an error; the affected-row count is discarded.
            _stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            db.endTransaction();
          }
        } finally {
          preparedStmtOfDeleteById.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object getProfileInstanceById(final String profileInstanceId,
      final Continuation<? super ProfileInstanceEntity> continuation) {
    // LIMIT 1 caps the cursor at one row; a missing id yields a null result rather than an
    // exception.
    final String _sql = "SELECT * FROM profile_instance WHERE remote_id = ? LIMIT 1";
    // The 1 is the number of bind arguments; this pooled query is released in the finally below,
    // after the cursor closes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (profileInstanceId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, profileInstanceId);
    }
    // Lets Room cancel the running query when the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false marks this as a read, so it runs without a transaction.
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<ProfileInstanceEntity>() {
      @Override
      public ProfileInstanceEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, _cancellationSignal);
        try {
          // Columns are looked up by name, so they need not follow the table's declared order; a
          // missing column throws.
          final int _cursorIndexOfRemoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_id");
          final int _cursorIndexOfProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_id");
          final int _cursorIndexOfDeviceModel = CursorUtil.getColumnIndexOrThrow(_cursor, "device_model");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final ProfileInstanceEntity _result;
          // No row means no entity has that id, and the method then returns null, for example for
          // an id never inserted or already deleted.
          if(_cursor.moveToFirst()) {
            final String _tmpRemoteId;
            if (_cursor.isNull(_cursorIndexOfRemoteId)) {
              _tmpRemoteId = null;
            } else {
              _tmpRemoteId = _cursor.getString(_cursorIndexOfRemoteId);
            }
            final String _tmpProfileId;
            if (_cursor.isNull(_cursorIndexOfProfileId)) {
              _tmpProfileId = null;
            } else {
              _tmpProfileId = _cursor.getString(_cursorIndexOfProfileId);
            }
            final String _tmpDeviceModel;
            if (_cursor.isNull(_cursorIndexOfDeviceModel)) {
              _tmpDeviceModel = null;
            } else {
              _tmpDeviceModel = _cursor.getString(_cursorIndexOfDeviceModel);
            }
            final ProfileInstanceStatus _tmpStatus;
            final String _tmp;
            // Status is read without a null check, so its text must be one of the four enum names
            // or the conversion throws.
            _tmp = _cursor.getString(_cursorIndexOfStatus);
            _tmpStatus = stringToProfileInstanceStatus(_tmp);
            _result = new ProfileInstanceEntity(_tmpRemoteId,_tmpProfileId,_tmpDeviceModel,_tmpStatus);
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
  protected Flow<List<ProfileInstanceEntity>> getAllImpl() {
    final String _sql = "SELECT * FROM profile_instance";
    // Unlike the one-shot queries, this statement serves every emission of the flow, so it is
    // released only in finalize below and not after each run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table list tells Room which changes invalidate the flow: any write to profile_instance
    // reruns the callable and emits a fresh full list.
    return CoroutinesRoom.createFlow(db, false, new String[] {"profile_instance"}, new Callable<List<ProfileInstanceEntity>>() {
      @Override
      public List<ProfileInstanceEntity> call() throws Exception {
        // Each emission queries from scratch; the cursor is closed after every run, but the
        // statement is kept.
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfRemoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_id");
          final int _cursorIndexOfProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_id");
          final int _cursorIndexOfDeviceModel = CursorUtil.getColumnIndexOrThrow(_cursor, "device_model");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          // The capacity is the row count, so the list never has to grow; an empty table emits an
          // empty list, not null.
          final List<ProfileInstanceEntity> _result = new ArrayList<ProfileInstanceEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ProfileInstanceEntity _item;
            final String _tmpRemoteId;
            if (_cursor.isNull(_cursorIndexOfRemoteId)) {
              _tmpRemoteId = null;
            } else {
              _tmpRemoteId = _cursor.getString(_cursorIndexOfRemoteId);
            }
            final String _tmpProfileId;
            if (_cursor.isNull(_cursorIndexOfProfileId)) {
              _tmpProfileId = null;
            } else {
              _tmpProfileId = _cursor.getString(_cursorIndexOfProfileId);
            }
            final String _tmpDeviceModel;
            if (_cursor.isNull(_cursorIndexOfDeviceModel)) {
              _tmpDeviceModel = null;
            } else {
              _tmpDeviceModel = _cursor.getString(_cursorIndexOfDeviceModel);
            }
            final ProfileInstanceStatus _tmpStatus;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfStatus);
            _tmpStatus = stringToProfileInstanceStatus(_tmp);
            _item = new ProfileInstanceEntity(_tmpRemoteId,_tmpProfileId,_tmpDeviceModel,_tmpStatus);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Releases the pooled query only when the callable itself is garbage-collected, because
        // every rerun of the flow needs it.
        _statement.release();
      }
    });
  }

  @Override
  public Object getAllByProfileInstance(final String profileInstanceId,
      final Continuation<? super List<ProfileInstanceActionEntity>> continuation) {
    // Reads the action table, not profile_instance, and returns rows in ascending order_number.
    final String _sql = "SELECT * FROM profile_instance_action WHERE profile_instance_id = ? ORDER BY order_number";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (profileInstanceId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, profileInstanceId);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<List<ProfileInstanceActionEntity>>() {
      @Override
      public List<ProfileInstanceActionEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, _cancellationSignal);
        try {
          final int _cursorIndexOfRemoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_id");
          final int _cursorIndexOfProfileInstanceId = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_instance_id");
          // The constructor argument is the order value, but the column is named order_number; the
          // lookup by name bridges the two.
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
            // order_number is read as a primitive int with no null branch, unlike the other
            // columns.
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
            // A NULL percentage stays null in the entity rather than becoming 0.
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

  // Writes each enum constant's name, so together with stringToProfileInstanceStatus all four
  // values survive a round trip. A new constant not added here reaches default and throws.
  private String profileInstanceStatusToString(final ProfileInstanceStatus _value) {
    switch (_value) {
      case PENDING : return "PENDING";
      case IN_PROGRESS : return "IN_PROGRESS";
      case COMPLETED : return "COMPLETED";
      case FAIL : return "FAIL";
      default : throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  // Inverse of profileInstanceStatusToString. Matching is exact and case-sensitive, so "pending"
  // or an empty string throws IllegalArgumentException, and a null string throws
  // NullPointerException from the switch.
  private ProfileInstanceStatus stringToProfileInstanceStatus(final String _value) {
    switch (_value) {
      case "PENDING" : return ProfileInstanceStatus.PENDING;
      case "IN_PROGRESS" : return ProfileInstanceStatus.IN_PROGRESS;
      case "COMPLETED" : return ProfileInstanceStatus.COMPLETED;
      case "FAIL" : return ProfileInstanceStatus.FAIL;
      default : throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    // Empty because the status conversion is done by the two private methods above instead of a
    // separate converter class.
    return Collections.emptyList();
  }
}
