/*
 * Implements UserDAO over a Room database: each overridden method hands a Callable to
 * CoroutinesRoom.execute and returns its suspended result through the Continuation. Writes go
 * through two statement adapters built once in the constructor, each inside an explicit
 * transaction. Reads acquire a pooled RoomSQLiteQuery, bind its arguments on the calling thread,
 * run it, and map cursor rows into UserEntity objects. Every SELECT maps rows the same way: column
 * indices are looked up by name, a SQL NULL universalId stays null, the isArchived integer becomes
 * a boolean, and id is set after construction. Each read closes its cursor and releases its
 * statement in a finally block.
 */
package org.calterio.danak.core.database.dao;

import android.database.Cursor;
import android.os.CancellationSignal;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.lang.Boolean;
import java.lang.Class;
import java.lang.Exception;
import java.lang.Long;
import java.lang.Object;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import org.calterio.danak.core.database.entity.UserEntity;

/**
 * Room's implementation of UserDAO, written by hand in the shape room-compiler 2.6.1 generates,
 * because no annotation processor runs in this build. The queries are the DAO's own.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class UserDAO_Impl implements UserDAO {
  // Database that the adapters and every query run against.
  private final RoomDatabase __db;

  // Reused for every insert; its statement comes from createQuery and is filled through bind.
  private final EntityInsertionAdapter<UserEntity> __insertionAdapterOfUserEntity;

  // Reused for every update; its statement finds the row by the entity's own id.
  private final EntityDeletionOrUpdateAdapter<UserEntity> __updateAdapterOfUserEntity;

  public UserDAO_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserEntity = new EntityInsertionAdapter<UserEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so a new entity, whose id is still 0, gets a
        // row id from SQLite, while a nonzero id is inserted as given. OR ABORT makes a constraint
        // violation, such as a duplicate nonzero id, fail the statement with an exception instead
        // of replacing the existing row.
        return "INSERT OR ABORT INTO `UserEntity` (`id`,`firstName`,`lastName`,`universalId`,`isArchived`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final UserEntity entity) {
        // Placeholders are 1-based and follow the column order in createQuery, so changing one
        // list without the other binds values to the wrong columns.
        statement.bindLong(1, entity.id);
        statement.bindString(2, entity.firstName);
        statement.bindString(3, entity.lastName);
        // universalId is a boxed Long, so a null has to go through bindNull; unboxing it for
        // bindLong would throw.
        if (entity.universalId == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.universalId);
        }
        // SQLite has no boolean type, so the flag is stored as 1 or 0; the readers below treat any
        // nonzero value as true.
        final int _tmp = entity.isArchived ? 1 : 0;
        statement.bindLong(5, _tmp);
      }
    };
    this.__updateAdapterOfUserEntity = new EntityDeletionOrUpdateAdapter<UserEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The row is found through the sixth placeholder, the entity's current id. If no row has
        // that id, nothing changes and no error is raised.
        return "UPDATE OR ABORT `UserEntity` SET `id` = ?,`firstName` = ?,`lastName` = ?,`universalId` = ?,`isArchived` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final UserEntity entity) {
        statement.bindLong(1, entity.id);
        statement.bindString(2, entity.firstName);
        statement.bindString(3, entity.lastName);
        if (entity.universalId == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.universalId);
        }
        final int _tmp = entity.isArchived ? 1 : 0;
        statement.bindLong(5, _tmp);
        // The same id is bound to both the SET and the WHERE clause, so an update through this
        // adapter keeps the row's key unchanged.
        statement.bindLong(6, entity.id);
      }
    };
  }

  @Override
  public Object createUser(final UserEntity user, final Continuation<? super Long> $completion) {
    // The true flag runs the Callable in Room's transaction context rather than its plain query
    // context.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        // The order is begin, mark successful, end. If insertAndReturnId throws,
        // setTransactionSuccessful is skipped and endTransaction in the finally block rolls the
        // insert back.
        __db.beginTransaction();
        try {
          // Returns the row id SQLite assigned, or the given nonzero id. The id field of the
          // entity that was passed in is not updated here, so callers must take the id from this
          // result.
          final Long _result = __insertionAdapterOfUserEntity.insertAndReturnId(user);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object getUsers(final Continuation<? super List<? extends UserEntity>> $completion) {
    // There is no ORDER BY, so rows come back in whatever order SQLite yields them.
    final String _sql = "SELECT * FROM UserEntity";
    // The pooled statement is acquired with its number of bind arguments, here 0. It must be
    // released exactly once, after the cursor is closed, which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Passed to execute so that cancelling the calling coroutine can cancel the pending query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<UserEntity>>() {
      @Override
      @NonNull
      public List<UserEntity> call() throws Exception {
        // false asks for no cursor copy; the cursor is read completely before it is closed.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indices are looked up once, before the loop. A missing column throws here instead of
          // letting the loop read the wrong field.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
          final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
          final int _cursorIndexOfUniversalId = CursorUtil.getColumnIndexOrThrow(_cursor, "universalId");
          final int _cursorIndexOfIsArchived = CursorUtil.getColumnIndexOrThrow(_cursor, "isArchived");
          // Sized from the row count; when there are no rows the method returns an empty list,
          // never null.
          final List<UserEntity> _result = new ArrayList<UserEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final UserEntity _item;
            final String _tmpFirstName;
            _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
            final String _tmpLastName;
            _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
            final Long _tmpUniversalId;
            if (_cursor.isNull(_cursorIndexOfUniversalId)) {
              _tmpUniversalId = null;
            } else {
              _tmpUniversalId = _cursor.getLong(_cursorIndexOfUniversalId);
            }
            final boolean _tmpIsArchived;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsArchived);
            _tmpIsArchived = _tmp != 0;
            // The constructor takes no id, so id is set from the row afterwards.
            _item = new UserEntity(_tmpFirstName,_tmpLastName,_tmpUniversalId,_tmpIsArchived);
            _item.id = _cursor.getLong(_cursorIndexOfId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getUser(final long id, final Continuation<? super UserEntity> $completion) {
    final String _sql = "SELECT * FROM UserEntity WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id is bound before execute, on the caller's thread; the Callable only runs the prepared
    // statement.
    _statement.bindLong(_argIndex, id);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<UserEntity>() {
      @Override
      @Nullable
      public UserEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
          final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
          final int _cursorIndexOfUniversalId = CursorUtil.getColumnIndexOrThrow(_cursor, "universalId");
          final int _cursorIndexOfIsArchived = CursorUtil.getColumnIndexOrThrow(_cursor, "isArchived");
          final UserEntity _result;
          // Only the first row is read. When no row matches, call returns null, which fits its
          // @Nullable annotation.
          if (_cursor.moveToFirst()) {
            final String _tmpFirstName;
            _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
            final String _tmpLastName;
            _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
            final Long _tmpUniversalId;
            if (_cursor.isNull(_cursorIndexOfUniversalId)) {
              _tmpUniversalId = null;
            } else {
              _tmpUniversalId = _cursor.getLong(_cursorIndexOfUniversalId);
            }
            final boolean _tmpIsArchived;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsArchived);
            _tmpIsArchived = _tmp != 0;
            _result = new UserEntity(_tmpFirstName,_tmpLastName,_tmpUniversalId,_tmpIsArchived);
            _result.id = _cursor.getLong(_cursorIndexOfId);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getUserName(final String firstName, final String lastName, final Continuation<? super UserEntity> $completion) {
    final String _sql = "SELECT * FROM UserEntity WHERE firstName = ? AND lastName = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null name binds SQL NULL, and firstName = NULL is never true in SQL, so with a null name
    // the lookup finds no row and returns null.
    if (firstName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, firstName);
    }
    _argIndex = 2;
    if (lastName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, lastName);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<UserEntity>() {
      @Override
      @Nullable
      public UserEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
          final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
          final int _cursorIndexOfUniversalId = CursorUtil.getColumnIndexOrThrow(_cursor, "universalId");
          final int _cursorIndexOfIsArchived = CursorUtil.getColumnIndexOrThrow(_cursor, "isArchived");
          final UserEntity _result;
          // If several users share both names, only the first row the cursor yields is returned,
          // and no ORDER BY decides which one that is.
          if (_cursor.moveToFirst()) {
            final String _tmpFirstName;
            _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
            final String _tmpLastName;
            _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
            final Long _tmpUniversalId;
            if (_cursor.isNull(_cursorIndexOfUniversalId)) {
              _tmpUniversalId = null;
            } else {
              _tmpUniversalId = _cursor.getLong(_cursorIndexOfUniversalId);
            }
            final boolean _tmpIsArchived;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsArchived);
            _tmpIsArchived = _tmp != 0;
            _result = new UserEntity(_tmpFirstName,_tmpLastName,_tmpUniversalId,_tmpIsArchived);
            _result.id = _cursor.getLong(_cursorIndexOfId);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object isUserExists(final String firstName, final String lastName, final Continuation<? super Boolean> $completion) {
    // EXISTS yields one row holding 0 or 1, so a match gives true and no match gives false. For
    // example, a table holding only a user with firstName Ann and lastName Lee answers Ann, Lee
    // with 1 and Ann, Ray with 0.
    final String _sql = "SELECT EXISTS(SELECT * FROM UserEntity WHERE firstName = ? AND lastName = ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (firstName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, firstName);
    }
    _argIndex = 2;
    if (lastName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, lastName);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Boolean>() {
      @Override
      @Nullable
      public Boolean call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Boolean _result;
          if (_cursor.moveToFirst()) {
            final Boolean _tmp;
            final Integer _tmp_1;
            if (_cursor.isNull(0)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(0);
            }
            // Converts the integer to a Boolean: 0 becomes false, any other value becomes true,
            // and a SQL NULL stays null.
            _tmp = _tmp_1 == null ? null : _tmp_1 != 0;
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getNonArchivedUsers(final Continuation<? super List<? extends UserEntity>> $completion) {
    // Depends on the bind methods above storing isArchived as 0 or 1. A row holding any other
    // nonzero value is also left out, which matches the readers treating such a value as true.
    final String _sql = "SELECT * FROM UserEntity WHERE isArchived == 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<UserEntity>>() {
      @Override
      @NonNull
      public List<UserEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
          final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
          final int _cursorIndexOfUniversalId = CursorUtil.getColumnIndexOrThrow(_cursor, "universalId");
          final int _cursorIndexOfIsArchived = CursorUtil.getColumnIndexOrThrow(_cursor, "isArchived");
          final List<UserEntity> _result = new ArrayList<UserEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final UserEntity _item;
            final String _tmpFirstName;
            _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
            final String _tmpLastName;
            _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
            final Long _tmpUniversalId;
            if (_cursor.isNull(_cursorIndexOfUniversalId)) {
              _tmpUniversalId = null;
            } else {
              _tmpUniversalId = _cursor.getLong(_cursorIndexOfUniversalId);
            }
            final boolean _tmpIsArchived;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsArchived);
            _tmpIsArchived = _tmp != 0;
            _item = new UserEntity(_tmpFirstName,_tmpLastName,_tmpUniversalId,_tmpIsArchived);
            _item.id = _cursor.getLong(_cursorIndexOfId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getUserByUniversalId(final Long universalId, final Continuation<? super UserEntity> $completion) {
    final String _sql = "SELECT * FROM UserEntity WHERE universalId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null universalId binds NULL, and universalId = NULL matches no row, so users without a
    // universal id cannot be found through this method; it then returns null.
    if (universalId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, universalId);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<UserEntity>() {
      @Override
      @Nullable
      public UserEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
          final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
          final int _cursorIndexOfUniversalId = CursorUtil.getColumnIndexOrThrow(_cursor, "universalId");
          final int _cursorIndexOfIsArchived = CursorUtil.getColumnIndexOrThrow(_cursor, "isArchived");
          final UserEntity _result;
          // If several rows share the universalId, only the first one the cursor yields is
          // returned.
          if (_cursor.moveToFirst()) {
            final String _tmpFirstName;
            _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
            final String _tmpLastName;
            _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
            final Long _tmpUniversalId;
            if (_cursor.isNull(_cursorIndexOfUniversalId)) {
              _tmpUniversalId = null;
            } else {
              _tmpUniversalId = _cursor.getLong(_cursorIndexOfUniversalId);
            }
            final boolean _tmpIsArchived;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsArchived);
            _tmpIsArchived = _tmp != 0;
            _result = new UserEntity(_tmpFirstName,_tmpLastName,_tmpUniversalId,_tmpIsArchived);
            _result.id = _cursor.getLong(_cursorIndexOfId);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object updateUser(final UserEntity userEntity, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // A failure inside handle skips setTransactionSuccessful, so endTransaction rolls the
        // update back.
        __db.beginTransaction();
        try {
          // handle binds the entity and runs the UPDATE. The count of affected rows it returns is
          // discarded, so updating a row that does not exist also completes with Unit.
          __updateAdapterOfUserEntity.handle(userEntity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Returns an empty list because this DAO needs no type converters.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
