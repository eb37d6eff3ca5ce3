/*
 * Implements the user-activity data access on top of Room: one insert, one delete and several
 * reads that join UserActivityEntity rows to UnitListEntity rows so a user's activity can be
 * related to lists and steps. All methods share one RoomDatabase. The insert adapter and the
 * delete statement are built once in the constructor and reused. Each read instead acquires a
 * pooled query, binds its arguments, runs it and releases it in a finally block. Methods that take
 * a Continuation are suspending calls handed to CoroutinesRoom.execute, and the rest block the
 * calling thread; cursor rows are mapped by hand into entity objects.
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

import java.lang.Boolean;
import java.lang.Class;
import java.lang.Exception;
import java.lang.IllegalArgumentException;
import java.lang.Integer;
import java.lang.Long;
import java.lang.Object;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import org.calterio.danak.core.database.entity.ListEntity;
import org.calterio.danak.core.database.entity.ListTypeEntity;
import org.calterio.danak.core.database.entity.ListWithProgressEntity;
import org.calterio.danak.core.database.entity.OccurrenceEntity;
import org.calterio.danak.core.database.entity.UserActivityEntity;
import org.calterio.danak.core.database.entity.UserWithActivityEntity;

/**
 * Room's implementation of UserActivityDAO, written by hand in the shape room-compiler 2.6.1 generates,
 * because no annotation processor runs in this build. The queries are the DAO's own.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class UserActivityDAO_Impl implements UserActivityDAO {
  // Single database shared by every method here; all statements, cursors and transactions go
  // through it.
  private final RoomDatabase __db;

  // Holds one compiled INSERT that is rebound for each entity, so repeated inserts do not re-parse
  // the SQL.
  private final EntityInsertionAdapter<UserActivityEntity> __insertionAdapterOfUserActivityEntity;

  // Shared DELETE statement reused across calls. Each caller must pair acquire with release, which
  // clearUserActivity does in a finally block.
  private final SharedSQLiteStatement __preparedStmtOfClearUserActivity;

  public UserActivityDAO_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserActivityEntity = new EntityInsertionAdapter<UserActivityEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // nullif turns a bound id of 0 into NULL, so a new entity with id 0 is inserted without an
        // explicit id value. With OR ABORT, a constraint conflict aborts the statement and throws
        // instead of replacing a row.
        return "INSERT OR ABORT INTO `UserActivityEntity` (`id`,`userId`,`unitListId`,`timeStamp`,`isTimestampReliable`,`skipped`,`timeSpent`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final UserActivityEntity entity) {
        // Placeholders are 1-based and follow the column list of the INSERT, from id at 1 through
        // timeSpent at 7.
        statement.bindLong(1, entity.id);
        statement.bindLong(2, entity.userId);
        statement.bindLong(3, entity.unitListId);
        statement.bindLong(4, entity.timeStamp);
        // SQLite has no boolean type, so true is stored as 1 and false as 0; the readers below
        // reverse this with a non-zero test.
        final int _tmp = entity.isTimestampReliable ? 1 : 0;
        statement.bindLong(5, _tmp);
        final int _tmp_1 = entity.skipped ? 1 : 0;
        statement.bindLong(6, _tmp_1);
        // timeSpent is nullable, so a null is written as SQL NULL rather than being unboxed, which
        // would throw.
        if (entity.timeSpent == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, entity.timeSpent);
        }
      }
    };
    this.__preparedStmtOfClearUserActivity = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Deletes only the activity rows whose unitListId points at a UnitListEntity row matching
        // the bound arguments; activity rows with no matching unit-list row are kept. The
        // whitespace between the two conditions is harmless in SQL.
        final String _query = "DELETE FROM UserActivityEntity\n  WHERE EXISTS ( SELECT *\n                   FROM UnitListEntity S\n                  WHERE S.id = UserActivityEntity.unitListId\n                        AND userId = ?                        AND listId = ?)";
        return _query;
      }
    };
  }

  // Returns Object in the Kotlin suspend-function form: either the inserted row id as a Long or
  // the coroutine suspension marker. The true flag makes CoroutinesRoom run the body as a write
  // inside a transaction.
  @Override
  public Object setUserActivity(final UserActivityEntity userActivity, final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        // The explicit transaction means a failed insert ends without setTransactionSuccessful, so
        // endTransaction rolls it back; that throw then reaches the caller.
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfUserActivityEntity.insertAndReturnId(userActivity);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Returns the highest step of the user's activity within the list, or null if the user has none
  // there. For example, activity on steps 1, 2 and 5 yields 5.
  @Override
  public Object getLastUserActivityStepInList(final long userId, final long listId, final Continuation<? super Long> $completion) {
    final String _sql = "SELECT step FROM USERACTIVITYENTITY JOIN UnitListEntity on USERACTIVITYENTITY.unitListId = UnitListEntity.id WHERE userId=? AND listId=? ORDER BY step DESC LIMIT 1";
    // The pooled query is acquired and bound on the calling thread, then released inside the
    // callable once the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, listId);
    // The signal lets Room cancel the running SQLite query if the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Long>() {
      @Override
      @Nullable
      public Long call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Long _result;
          // An empty result gives null, and so does a stored NULL step, so callers cannot tell
          // these two cases apart.
          if (_cursor.moveToFirst()) {
            final Long _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed before the statement is released, and both happen even when
          // reading throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Suspending delete of the user's activity in one list; it completes with Unit and the number of
  // deleted rows is discarded.
  @Override
  public Object clearUserActivity(final long userId, final long listId, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Arguments are bound before the transaction opens. The outer finally returns the shared
        // statement even if beginTransaction or the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearUserActivity.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, userId);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, listId);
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
          __preparedStmtOfClearUserActivity.release(_stmt);
        }
      }
    }, $completion);
  }

  // Lists every STUDY list in its `order` with two derived columns. totalUnits is the number of
  // UnitListEntity rows for the list. completedUnits is the user's highest step in that list, not
  // a row count, so steps 1 and 5 done give 5.
  @Override
  public Object getStudyListsWithUserProgress(final long userId, final Continuation<? super List<ListWithProgressEntity>> $completion) {
    final String _sql = "SELECT *, (SELECT COUNT() FROM UnitListEntity WHERE UnitListEntity.listId == ListEntity.id) AS 'totalUnits', (SELECT step FROM UserActivityEntity JOIN UnitListEntity ON UnitListEntity.id == UserActivityEntity.unitListId WHERE userId = ? AND listId = ListEntity.id ORDER BY step DESC LIMIT 1) AS 'completedUnits' FROM ListEntity WHERE type='STUDY' ORDER BY ListEntity.`order`";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ListWithProgressEntity>>() {
      @Override
      @NonNull
      public List<ListWithProgressEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are found by name because SELECT * fixes no positions; a missing column throws
          // at once instead of reading the wrong data.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfPresenterName = CursorUtil.getColumnIndexOrThrow(_cursor, "presenterName");
          final int _cursorIndexOfPersianName = CursorUtil.getColumnIndexOrThrow(_cursor, "persianName");
          final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
          final int _cursorIndexOfSessionUnitCount = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionUnitCount");
          final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfTotalUnits = CursorUtil.getColumnIndexOrThrow(_cursor, "totalUnits");
          final int _cursorIndexOfCompletedUnits = CursorUtil.getColumnIndexOrThrow(_cursor, "completedUnits");
          // Presizing the list to the row count avoids regrowing it while the rows are mapped.
          final List<ListWithProgressEntity> _result = new ArrayList<ListWithProgressEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ListWithProgressEntity _item;
            final int _tmpTotalUnits;
            _tmpTotalUnits = _cursor.getInt(_cursorIndexOfTotalUnits);
            final int _tmpCompletedUnits;
            // completedUnits is read with getInt and no null check, even though the subquery
            // yields NULL when the user has no activity in the list.
            _tmpCompletedUnits = _cursor.getInt(_cursorIndexOfCompletedUnits);
            final ListEntity _tmpListEntity;
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpToken;
            if (_cursor.isNull(_cursorIndexOfToken)) {
              _tmpToken = null;
            } else {
              _tmpToken = _cursor.getString(_cursorIndexOfToken);
            }
            final ListTypeEntity _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              // A non-null type string must exactly match an enum name, or the converter throws
              // and the whole read fails.
              _tmpType = __ListTypeEntity_stringToEnum(_cursor.getString(_cursorIndexOfType));
            }
            final String _tmpPersianName;
            if (_cursor.isNull(_cursorIndexOfPersianName)) {
              _tmpPersianName = null;
            } else {
              _tmpPersianName = _cursor.getString(_cursorIndexOfPersianName);
            }
            final int _tmpOrder;
            _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
            final String _tmpPresenterName;
            if (_cursor.isNull(_cursorIndexOfPresenterName)) {
              _tmpPresenterName = null;
            } else {
              _tmpPresenterName = _cursor.getString(_cursorIndexOfPresenterName);
            }
            final int _tmpSessionUnitCount;
            _tmpSessionUnitCount = _cursor.getInt(_cursorIndexOfSessionUnitCount);
            // The constructor takes no id, so the primary key is assigned on the next line after
            // construction.
            _tmpListEntity = new ListEntity(_tmpName,_tmpToken,_tmpType,_tmpPersianName,_tmpOrder,_tmpPresenterName,_tmpSessionUnitCount);
            _tmpListEntity.id = _cursor.getLong(_cursorIndexOfId);
            _item = new ListWithProgressEntity(_tmpListEntity,_tmpTotalUnits,_tmpCompletedUnits);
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

  // A blocking count of the user's activity rows in the list. It differs from the highest step:
  // rows for steps 1 and 5 count as 2, not 5.
  @Override
  public long getUserCompletedUnitsCountInList(final long userId, final long listId) {
    final String _sql = "SELECT COUNT(*) FROM UserActivityEntity JOIN UnitListEntity ON UnitListEntity.id = UserActivityEntity.unitListId WHERE userId = ? AND listId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, listId);
    // Keeps this blocking query from running inside a transaction opened by a suspending call on
    // this thread.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        // COUNT(*) always yields one row, so this 0 fallback covers only a cursor with no first
        // row.
        _result = 0L;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns one Boolean per activity row whose step lies in the inclusive range startStep to
  // endStep. The query has no ORDER BY, so the list follows SQLite's row order rather than step
  // order.
  @Override
  public List<Boolean> isUnitsSkipped(final long userId, final long listId, final long startStep, final long endStep) {
    final String _sql = "SELECT skipped FROM UserActivityEntity JOIN UnitListEntity ON UnitListEntity.id = UserActivityEntity.unitListId WHERE userId = ? AND listId = ? AND step >= ? AND step <= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, listId);
    _argIndex = 3;
    _statement.bindLong(_argIndex, startStep);
    _argIndex = 4;
    _statement.bindLong(_argIndex, endStep);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Boolean> _result = new ArrayList<Boolean>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Boolean _item;
        final Integer _tmp;
        if (_cursor.isNull(0)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(0);
        }
        // A stored NULL becomes a null element, 0 becomes false and any other integer becomes
        // true.
        _item = _tmp == null ? null : _tmp != 0;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Groups the user's activity by list and counts rows per list. For example, rows in lists 7, 7
  // and 9 give (7, 2) and (9, 1). Lists with no activity produce no entry.
  @Override
  public List<OccurrenceEntity> getHowManyOfEachListExistInUserActivity(final long userId) {
    final String _sql = "SELECT listId,Count(*) as 'occurrence' FROM USERACTIVITYENTITY  JOIN UnitListEntity on USERACTIVITYENTITY.unitListId = UnitListEntity.id  WHERE userId=? GROUP BY listId";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfOccurrence = CursorUtil.getColumnIndexOrThrow(_cursor, "occurrence");
      final int _cursorIndexOfListId = CursorUtil.getColumnIndexOrThrow(_cursor, "listId");
      final List<OccurrenceEntity> _result = new ArrayList<OccurrenceEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final OccurrenceEntity _item;
        // OccurrenceEntity is filled field by field after a no-argument constructor, and listId is
        // boxed so a NULL group key stays null.
        _item = new OccurrenceEntity();
        _item.occurrence = _cursor.getInt(_cursorIndexOfOccurrence);
        if (_cursor.isNull(_cursorIndexOfListId)) {
          _item.listId = null;
        } else {
          _item.listId = _cursor.getLong(_cursorIndexOfListId);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Builds a progress report for every user against every STUDY list via CROSS JOIN, so 3 users
  // and 4 lists give 12 rows ordered by first name, last name, then list order. The correlated
  // subquery is the same highest-step rule as above, applied per user.
  @Override
  public Object getUsersActivityInLists(final Continuation<? super List<UserWithActivityEntity>> $completion) {
    final String _sql = "SELECT persianName AS persianListName, name AS uniqueListName, universalId AS userUniversalId, firstName AS userFirstName, lastName AS userLastName, isArchived AS userIsArchived,(SELECT COUNT() FROM UnitListEntity WHERE UnitListEntity.listId == ListEntity.id) AS 'totalUnits', (SELECT step FROM UserActivityEntity JOIN UnitListEntity ON UnitListEntity.id == UserActivityEntity.unitListId WHERE userId = UserEntity.id AND listId = ListEntity.id ORDER BY step DESC LIMIT 1) AS 'completedUnits' FROM ListEntity CROSS JOIN UserEntity WHERE type == 'STUDY' ORDER BY firstName, lastName, `order`";
    // The query has no placeholders, so it is acquired with zero arguments and nothing is bound.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<UserWithActivityEntity>>() {
      @Override
      @NonNull
      public List<UserWithActivityEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUserUniversalId = CursorUtil.getColumnIndexOrThrow(_cursor, "userUniversalId");
          final int _cursorIndexOfUserFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "userFirstName");
          final int _cursorIndexOfUserLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "userLastName");
          final int _cursorIndexOfUserIsArchived = CursorUtil.getColumnIndexOrThrow(_cursor, "userIsArchived");
          final int _cursorIndexOfPersianListName = CursorUtil.getColumnIndexOrThrow(_cursor, "persianListName");
          final int _cursorIndexOfUniqueListName = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueListName");
          final int _cursorIndexOfTotalUnits = CursorUtil.getColumnIndexOrThrow(_cursor, "totalUnits");
          final int _cursorIndexOfCompletedUnits = CursorUtil.getColumnIndexOrThrow(_cursor, "completedUnits");
          final List<UserWithActivityEntity> _result = new ArrayList<UserWithActivityEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final UserWithActivityEntity _item;
            final Long _tmpUserUniversalId;
            // Only the universal id is null-checked here. The name and list strings are read
            // directly with getString, so they are taken as the cursor returns them.
            if (_cursor.isNull(_cursorIndexOfUserUniversalId)) {
              _tmpUserUniversalId = null;
            } else {
              _tmpUserUniversalId = _cursor.getLong(_cursorIndexOfUserUniversalId);
            }
            final String _tmpUserFirstName;
            _tmpUserFirstName = _cursor.getString(_cursorIndexOfUserFirstName);
            final String _tmpUserLastName;
            _tmpUserLastName = _cursor.getString(_cursorIndexOfUserLastName);
            final boolean _tmpUserIsArchived;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfUserIsArchived);
            // Archived status is stored as an integer, and any non-zero value means archived.
            _tmpUserIsArchived = _tmp != 0;
            final String _tmpPersianListName;
            _tmpPersianListName = _cursor.getString(_cursorIndexOfPersianListName);
            final String _tmpUniqueListName;
            _tmpUniqueListName = _cursor.getString(_cursorIndexOfUniqueListName);
            final int _tmpTotalUnits;
            _tmpTotalUnits = _cursor.getInt(_cursorIndexOfTotalUnits);
            final int _tmpCompletedUnits;
            _tmpCompletedUnits = _cursor.getInt(_cursorIndexOfCompletedUnits);
            _item = new UserWithActivityEntity(_tmpUserUniversalId,_tmpUserFirstName,_tmpUserLastName,_tmpUserIsArchived,_tmpPersianListName,_tmpUniqueListName,_tmpTotalUnits,_tmpCompletedUnits);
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

  /**
   * Returns an empty list because this DAO needs no type converters.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  private String __ListTypeEntity_enumToString(@NonNull final ListTypeEntity _value) {
    switch (_value) {
      case STUDY: return "STUDY";
      case LIBRARY: return "LIBRARY";
      case PLAY_ZONE: return "PLAY_ZONE";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  // Maps the stored type text back to ListTypeEntity when list rows are read. The match is exact
  // and case-sensitive, and any other text throws IllegalArgumentException.
  private ListTypeEntity __ListTypeEntity_stringToEnum(@NonNull final String _value) {
    switch (_value) {
      case "STUDY": return ListTypeEntity.STUDY;
      case "LIBRARY": return ListTypeEntity.LIBRARY;
      case "PLAY_ZONE": return ListTypeEntity.PLAY_ZONE;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }
}
