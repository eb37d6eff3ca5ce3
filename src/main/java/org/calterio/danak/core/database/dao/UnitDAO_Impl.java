/*
 * Reads and writes unit rows through Room, with each row kept as twelve text columns keyed by id.
 * The constructor builds two reusable statements on the shared database: an insert-or-replace
 * adapter and a delete-everything statement. The suspending methods hand their work to
 * CoroutinesRoom.execute, which runs it on Room's executor and resumes the caller with the result.
 * countUnits and insertUnit instead block the calling thread. Every read copies cursor columns
 * into fresh UnitEntity objects and closes the cursor and returns the pooled query in a finally
 * block.
 */
package org.calterio.danak.core.database.dao;

import android.database.Cursor;
import android.os.CancellationSignal;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.lang.Class;
import java.lang.Exception;
import java.lang.Object;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import org.calterio.danak.core.database.entity.UnitEntity;

/**
 * Room's implementation of UnitDAO, written by hand in the shape room-compiler 2.6.1 generates,
 * because no annotation processor runs in this build. The queries are the DAO's own.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class UnitDAO_Impl implements UnitDAO {
  // Every statement, transaction and query in this class goes through this one database.
  private final RoomDatabase __db;

  // Used by both insertUnits and insertUnit, so both writes follow the same REPLACE rule and the
  // same column binding.
  private final EntityInsertionAdapter<UnitEntity> __insertionAdapterOfUnitEntity;

  // Compiled on first use and handed out through acquire and release, so repeated deletes reuse
  // one prepared statement.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllUnits;

  public UnitDAO_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUnitEntity = new EntityInsertionAdapter<UnitEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE means a row whose constraint conflicts with a stored row removes that row and
        // writes the new one. Every column then takes the new entity's value, including nulls.
        return "INSERT OR REPLACE INTO `UnitEntity` (`id`,`catAudio`,`lang`,`awardStar`,`passThreshold`,`config`,`ubIndex`,`params`,`icon`,`duration`,`showBack`,`target`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final UnitEntity entity) {
        // id is bound with no null check, so each entity must carry an id. Every other column goes
        // through a null check and becomes SQL NULL when the field is null.
        statement.bindString(1, entity.id);
        if (entity.catAudio == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.catAudio);
        }
        if (entity.lang == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.lang);
        }
        if (entity.awardStar == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.awardStar);
        }
        if (entity.passThreshold == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.passThreshold);
        }
        if (entity.config == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.config);
        }
        if (entity.ubIndex == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.ubIndex);
        }
        if (entity.params == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.params);
        }
        if (entity.icon == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.icon);
        }
        if (entity.duration == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.duration);
        }
        if (entity.showBack == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.showBack);
        }
        if (entity.target == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.target);
        }
      }
    };
    // The statement has no parameters, so nothing is bound between acquire and execute.
    this.__preparedStmtOfDeleteAllUnits = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM UnitEntity";
        return _query;
      }
    };
  }

  @Override
  public Object insertUnits(final List<? extends UnitEntity> units, final Continuation<? super Unit> $completion) {
    // The true flag asks Room to run the callable as a transaction-using write.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // All units of one call commit together. If any insert throws, endTransaction runs without
        // setTransactionSuccessful and none of them stay.
        __db.beginTransaction();
        try {
          __insertionAdapterOfUnitEntity.insert(units);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteAllUnits(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The statement is taken before the transaction opens. The outer finally returns it even
        // when the delete or the commit throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllUnits.acquire();
        try {
          __db.beginTransaction();
          try {
            // Removes every row. The count of deleted rows that executeUpdateDelete returns is not
            // used.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteAllUnits.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object getAllUnits(final Continuation<? super List<? extends UnitEntity>> $completion) {
    // SELECT * relies on the table's columns matching the names looked up below. A column that is
    // missing makes getColumnIndexOrThrow throw, and no list is returned.
    final String _sql = "SELECT * FROM UnitEntity";
    // Takes a pooled query with zero arguments. It must be released after use, which the finally
    // block in the callable does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The signal is passed to execute, so cancelling the calling coroutine can also cancel the
    // running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<UnitEntity>>() {
      @Override
      @NonNull
      public List<UnitEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up once by name before the loop, rather than once per row.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCatAudio = CursorUtil.getColumnIndexOrThrow(_cursor, "catAudio");
          final int _cursorIndexOfLang = CursorUtil.getColumnIndexOrThrow(_cursor, "lang");
          final int _cursorIndexOfAwardStar = CursorUtil.getColumnIndexOrThrow(_cursor, "awardStar");
          final int _cursorIndexOfPassThreshold = CursorUtil.getColumnIndexOrThrow(_cursor, "passThreshold");
          final int _cursorIndexOfConfig = CursorUtil.getColumnIndexOrThrow(_cursor, "config");
          final int _cursorIndexOfUbIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "ubIndex");
          final int _cursorIndexOfParams = CursorUtil.getColumnIndexOrThrow(_cursor, "params");
          final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfShowBack = CursorUtil.getColumnIndexOrThrow(_cursor, "showBack");
          final int _cursorIndexOfTarget = CursorUtil.getColumnIndexOrThrow(_cursor, "target");
          // The list is sized to the row count. An empty table returns an empty list, not null.
          final List<UnitEntity> _result = new ArrayList<UnitEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final UnitEntity _item;
            _item = new UnitEntity();
            // id is read without an isNull check, matching the insert side, where id is always
            // bound as a string.
            _item.id = _cursor.getString(_cursorIndexOfId);
            // Each nullable column is checked with isNull first, so a SQL NULL comes back as a
            // null field and not as a converted value.
            if (_cursor.isNull(_cursorIndexOfCatAudio)) {
              _item.catAudio = null;
            } else {
              _item.catAudio = _cursor.getString(_cursorIndexOfCatAudio);
            }
            if (_cursor.isNull(_cursorIndexOfLang)) {
              _item.lang = null;
            } else {
              _item.lang = _cursor.getString(_cursorIndexOfLang);
            }
            if (_cursor.isNull(_cursorIndexOfAwardStar)) {
              _item.awardStar = null;
            } else {
              _item.awardStar = _cursor.getString(_cursorIndexOfAwardStar);
            }
            if (_cursor.isNull(_cursorIndexOfPassThreshold)) {
              _item.passThreshold = null;
            } else {
              _item.passThreshold = _cursor.getString(_cursorIndexOfPassThreshold);
            }
            if (_cursor.isNull(_cursorIndexOfConfig)) {
              _item.config = null;
            } else {
              _item.config = _cursor.getString(_cursorIndexOfConfig);
            }
            if (_cursor.isNull(_cursorIndexOfUbIndex)) {
              _item.ubIndex = null;
            } else {
              _item.ubIndex = _cursor.getString(_cursorIndexOfUbIndex);
            }
            if (_cursor.isNull(_cursorIndexOfParams)) {
              _item.params = null;
            } else {
              _item.params = _cursor.getString(_cursorIndexOfParams);
            }
            if (_cursor.isNull(_cursorIndexOfIcon)) {
              _item.icon = null;
            } else {
              _item.icon = _cursor.getString(_cursorIndexOfIcon);
            }
            if (_cursor.isNull(_cursorIndexOfDuration)) {
              _item.duration = null;
            } else {
              _item.duration = _cursor.getString(_cursorIndexOfDuration);
            }
            if (_cursor.isNull(_cursorIndexOfShowBack)) {
              _item.showBack = null;
            } else {
              _item.showBack = _cursor.getString(_cursorIndexOfShowBack);
            }
            if (_cursor.isNull(_cursorIndexOfTarget)) {
              _item.target = null;
            } else {
              _item.target = _cursor.getString(_cursorIndexOfTarget);
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed before the query goes back to the pool. Both run even if reading
          // a row throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public long countUnits() {
    // COUNT(id) counts rows whose id is not NULL. For example, a table with three units yields 3.
    final String _sql = "SELECT COUNT(id) FROM UnitEntity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // This method runs on the caller's thread. The assert makes Room throw if it is called from
    // inside a suspending transaction, where blocking work is not allowed.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      // An aggregate query returns exactly one row, so the first row holds the count. The 0 branch
      // covers a cursor with no rows.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0L;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Object getUnit(final String id, final Continuation<? super UnitEntity> $completion) {
    // The id is bound when the query is built, on the calling thread. Only the read itself runs
    // inside the callable.
    final String _sql = "SELECT * FROM UnitEntity WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL. Because "id = NULL" is never true in SQL, that lookup matches no row
    // and returns null.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // As in getAllUnits, the signal lets cancelling the coroutine stop the query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<UnitEntity>() {
      @Override
      @Nullable
      public UnitEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCatAudio = CursorUtil.getColumnIndexOrThrow(_cursor, "catAudio");
          final int _cursorIndexOfLang = CursorUtil.getColumnIndexOrThrow(_cursor, "lang");
          final int _cursorIndexOfAwardStar = CursorUtil.getColumnIndexOrThrow(_cursor, "awardStar");
          final int _cursorIndexOfPassThreshold = CursorUtil.getColumnIndexOrThrow(_cursor, "passThreshold");
          final int _cursorIndexOfConfig = CursorUtil.getColumnIndexOrThrow(_cursor, "config");
          final int _cursorIndexOfUbIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "ubIndex");
          final int _cursorIndexOfParams = CursorUtil.getColumnIndexOrThrow(_cursor, "params");
          final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfShowBack = CursorUtil.getColumnIndexOrThrow(_cursor, "showBack");
          final int _cursorIndexOfTarget = CursorUtil.getColumnIndexOrThrow(_cursor, "target");
          final UnitEntity _result;
          // Only the first row is read. If no row matches, the result is null.
          if (_cursor.moveToFirst()) {
            _result = new UnitEntity();
            _result.id = _cursor.getString(_cursorIndexOfId);
            if (_cursor.isNull(_cursorIndexOfCatAudio)) {
              _result.catAudio = null;
            } else {
              _result.catAudio = _cursor.getString(_cursorIndexOfCatAudio);
            }
            if (_cursor.isNull(_cursorIndexOfLang)) {
              _result.lang = null;
            } else {
              _result.lang = _cursor.getString(_cursorIndexOfLang);
            }
            if (_cursor.isNull(_cursorIndexOfAwardStar)) {
              _result.awardStar = null;
            } else {
              _result.awardStar = _cursor.getString(_cursorIndexOfAwardStar);
            }
            if (_cursor.isNull(_cursorIndexOfPassThreshold)) {
              _result.passThreshold = null;
            } else {
              _result.passThreshold = _cursor.getString(_cursorIndexOfPassThreshold);
            }
            if (_cursor.isNull(_cursorIndexOfConfig)) {
              _result.config = null;
            } else {
              _result.config = _cursor.getString(_cursorIndexOfConfig);
            }
            if (_cursor.isNull(_cursorIndexOfUbIndex)) {
              _result.ubIndex = null;
            } else {
              _result.ubIndex = _cursor.getString(_cursorIndexOfUbIndex);
            }
            if (_cursor.isNull(_cursorIndexOfParams)) {
              _result.params = null;
            } else {
              _result.params = _cursor.getString(_cursorIndexOfParams);
            }
            if (_cursor.isNull(_cursorIndexOfIcon)) {
              _result.icon = null;
            } else {
              _result.icon = _cursor.getString(_cursorIndexOfIcon);
            }
            if (_cursor.isNull(_cursorIndexOfDuration)) {
              _result.duration = null;
            } else {
              _result.duration = _cursor.getString(_cursorIndexOfDuration);
            }
            if (_cursor.isNull(_cursorIndexOfShowBack)) {
              _result.showBack = null;
            } else {
              _result.showBack = _cursor.getString(_cursorIndexOfShowBack);
            }
            if (_cursor.isNull(_cursorIndexOfTarget)) {
              _result.target = null;
            } else {
              _result.target = _cursor.getString(_cursorIndexOfTarget);
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The query is released here, after the callable finishes. That is why it was acquired
          // and bound outside the callable but never released there.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public void insertUnit(final UnitEntity unit) {
    // A blocking single-row write with the same REPLACE rule as insertUnits. The assert stops it
    // from being called inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The insert is wrapped in its own transaction. A failure skips setTransactionSuccessful,
      // and endTransaction rolls it back.
      __insertionAdapterOfUnitEntity.insert(unit);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns an empty list because this DAO needs no type converters.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
