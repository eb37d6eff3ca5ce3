/*
 * Gives Java access to a Room database table, UnitListEntity, whose rows place units at numbered
 * steps and levels of a list. Most methods are suspending reads and writes run through
 * CoroutinesRoom.execute, and a few run blocking on the caller's thread. Every read binds its
 * arguments into a pooled RoomSQLiteQuery and walks the cursor into UnitEntity, UnitListEntity or
 * Long values. It then closes the cursor and releases the query in a finally block. Writes use one
 * insertion adapter and one shared delete statement, both built in the constructor, and each write
 * runs in a transaction. getUnitsWithUnitList alone pairs each row with its UnitEntity, through a
 * second lookup in the private relation fetcher.
 */
package org.calterio.danak.core.database.dao;

import android.database.Cursor;
import android.os.CancellationSignal;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.LongSparseArray;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.RelationUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.lang.Class;
import java.lang.Exception;
import java.lang.IllegalStateException;
import java.lang.Long;
import java.lang.Object;
import java.lang.Override;
import java.lang.String;
import java.lang.StringBuilder;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import org.calterio.danak.core.database.entity.UnitEntity;
import org.calterio.danak.core.database.entity.UnitListEntity;
import org.calterio.danak.core.database.entity.UnitWithUnitListEntity;

/**
 * Room's implementation of UnitListDAO, written by hand in the shape room-compiler 2.6.1 generates,
 * because no annotation processor runs in this build. The queries are the DAO's own.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class UnitListDAO_Impl implements UnitListDAO {
  // Database passed to every query and transaction here, and to the two statement helpers built in
  // the constructor.
  private final RoomDatabase __db;

  // Insert helper shared by insert and insertUnitLists, so both use the same INSERT OR REPLACE
  // text and the same binding.
  private final EntityInsertionAdapter<UnitListEntity> __insertionAdapterOfUnitListEntity;

  // Delete statement reused across calls to removeRedundantUnitLists. Each call acquires it, binds
  // its own arguments and releases it afterwards.
  private final SharedSQLiteStatement __preparedStmtOfRemoveRedundantUnitLists;

  // Builds both statement helpers up front. Their SQL is supplied through createQuery and compiled
  // by Room when a statement is acquired, so construction runs no query.
  public UnitListDAO_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUnitListEntity = new EntityInsertionAdapter<UnitListEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, which SQLite replaces with a new key for an
        // integer primary key column. Any other id is kept, and OR REPLACE then overwrites a row
        // that already holds that key. Example: id 0 inserts a fresh row, while id 7 replaces row
        // 7 if it exists.
        return "INSERT OR REPLACE INTO `UnitListEntity` (`id`,`listId`,`unitId`,`step`,`level`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      // Bind positions 1 to 5 must follow the column order in the INSERT text above. Reordering
      // one side without the other would store values in the wrong columns.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final UnitListEntity entity) {
        statement.bindLong(1, entity.id);
        statement.bindLong(2, entity.listId);
        // A null unitId is bound as SQL NULL rather than handed to bindString.
        if (entity.unitId == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.unitId);
        }
        statement.bindLong(4, entity.step);
        statement.bindLong(5, entity.level);
      }
    };
    this.__preparedStmtOfRemoveRedundantUnitLists = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Removes every row of the list at or after the given step. Example: with steps 0 to 9 and
        // a step argument of 6, rows 6, 7, 8 and 9 are deleted and rows 0 to 5 stay.
        final String _query = "DELETE FROM UnitListEntity WHERE listId = ? AND step >= ?";
        return _query;
      }
    };
  }

  // Loads the rows of one list whose step lies in [startStep, startStep + unitCount), each with
  // its UnitEntity. It makes two passes over one cursor: first it collects unit ids, then it
  // fetches those units in one IN query, then it builds the pairs. Example: startStep 10 and
  // unitCount 5 return steps 10 to 14, and a unitCount of 0 or less returns an empty list.
  @Override
  public Object getUnitsWithUnitList(final long listId, final int startStep, final int unitCount, final Continuation<? super List<UnitWithUnitListEntity>> $completion) {
    // startStep appears in two placeholders, so it is bound twice. SQLite computes the upper bound
    // itself as startStep + unitCount.
    final String _sql = "SELECT * FROM UnitListEntity JOIN UnitEntity ON UnitEntity.id = UnitListEntity.unitId WHERE listId = ? AND step >= ? AND step < ? + ?";
    // acquire takes a pooled query object sized for four arguments. It must be released exactly
    // once, which the finally block below does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, listId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, startStep);
    _argIndex = 3;
    _statement.bindLong(_argIndex, startStep);
    _argIndex = 4;
    _statement.bindLong(_argIndex, unitCount);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false means the work needs no transaction. The Callable's value is delivered through
    // $completion, which is how a Kotlin suspend function is called from Java; the Object returned
    // is either the result or a suspension marker.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<UnitWithUnitListEntity>>() {
      @Override
      @NonNull
      public List<UnitWithUnitListEntity> call() throws Exception {
        // Unlike the other reads here, this passes true to DBUtil.query. This cursor is walked
        // twice, with a rewind in between.
        final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfListId = CursorUtil.getColumnIndexOrThrow(_cursor, "listId");
          final int _cursorIndexOfUnitId = CursorUtil.getColumnIndexOrThrow(_cursor, "unitId");
          final int _cursorIndexOfStep = CursorUtil.getColumnIndexOrThrow(_cursor, "step");
          final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
          // Keys are the unit ids seen in the rows, and every value starts as null. The relation
          // fetcher fills in each value it finds, and duplicate ids collapse into a single lookup.
          final HashMap<String, UnitEntity> _collectionUnit = new HashMap<String, UnitEntity>();
          while (_cursor.moveToNext()) {
            final String _tmpKey;
            if (_cursor.isNull(_cursorIndexOfUnitId)) {
              _tmpKey = null;
            } else {
              _tmpKey = _cursor.getString(_cursorIndexOfUnitId);
            }
            // A row with a null unitId adds no key, so it has no unit to pair with in the second
            // pass.
            if (_tmpKey != null) {
              _collectionUnit.put(_tmpKey, null);
            }
          }
          // Rewinds to before the first row so the second loop sees every row again.
          _cursor.moveToPosition(-1);
          // Must run before the second pass, because that pass reads units only from
          // _collectionUnit.
          __fetchRelationshipUnitEntityAsorgCalterioDanakCoreDatabaseEntityUnitEntity(_collectionUnit);
          final List<UnitWithUnitListEntity> _result = new ArrayList<UnitWithUnitListEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final UnitWithUnitListEntity _item;
            final UnitListEntity _tmpUnitList;
            final long _tmpListId;
            _tmpListId = _cursor.getLong(_cursorIndexOfListId);
            final String _tmpUnitId;
            if (_cursor.isNull(_cursorIndexOfUnitId)) {
              _tmpUnitId = null;
            } else {
              _tmpUnitId = _cursor.getString(_cursorIndexOfUnitId);
            }
            final long _tmpStep;
            _tmpStep = _cursor.getLong(_cursorIndexOfStep);
            final int _tmpLevel;
            _tmpLevel = _cursor.getInt(_cursorIndexOfLevel);
            _tmpUnitList = new UnitListEntity(_tmpListId,_tmpUnitId,_tmpStep,_tmpLevel);
            // id is not a constructor argument, so it is assigned after construction from the same
            // row.
            _tmpUnitList.id = _cursor.getLong(_cursorIndexOfId);
            final UnitEntity _tmpUnit;
            final String _tmpKey_1;
            if (_cursor.isNull(_cursorIndexOfUnitId)) {
              _tmpKey_1 = null;
            } else {
              _tmpKey_1 = _cursor.getString(_cursorIndexOfUnitId);
            }
            if (_tmpKey_1 != null) {
              _tmpUnit = _collectionUnit.get(_tmpKey_1);
            } else {
              _tmpUnit = null;
            }
            // A null unitId, or a unitId for which the fetch found no UnitEntity, ends the whole
            // call with this exception instead of returning a partial list.
            if (_tmpUnit == null) {
              throw new IllegalStateException("Relationship item 'unit' was expected to be NON-NULL but is NULL in @Relation involving a parent column named 'unitId' and entityColumn named 'id'.");
            }
            _item = new UnitWithUnitListEntity(_tmpUnitList,_tmpUnit);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing the cursor and releasing the query both run even when mapping throws,
          // including the exception above.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Returns the units placed in one list at one level. The SQL has no ORDER BY, so the order is
  // not fixed, and an empty list comes back when nothing matches.
  @Override
  public Object getLibraryUnits(final long listId, final int level, final Continuation<? super List<? extends UnitEntity>> $completion) {
    final String _sql = "SELECT * FROM UnitListEntity JOIN UnitEntity ON UnitEntity.id = UnitListEntity.unitId WHERE listId = ? AND level = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, listId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, level);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<UnitEntity>>() {
      @Override
      @NonNull
      public List<UnitEntity> call() throws Exception {
        // Each joined row becomes one UnitEntity. The UnitListEntity columns are selected but only
        // serve the WHERE filter; they are not mapped.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once, before the loop. getColumnIndexOrThrow
          // throws if a name is missing from the result.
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
          final List<UnitEntity> _result = new ArrayList<UnitEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final UnitEntity _item;
            _item = new UnitEntity();
            _item.id = _cursor.getString(_cursorIndexOfId);
            // Each nullable text column is checked with isNull first, so SQL NULL maps to a Java
            // null field.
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
          // An empty list, not null, comes back when no rows match.
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Uses the same step window as getUnitsWithUnitList, [startStep, startStep + unitCount), but
  // returns only the UnitEntity side of each row and needs no second lookup. Example: startStep 0
  // and unitCount 3 give the units at steps 0, 1 and 2.
  @Override
  public Object getStudyUnits(final long listId, final int startStep, final int unitCount, final Continuation<? super List<? extends UnitEntity>> $completion) {
    final String _sql = "SELECT * FROM UnitListEntity JOIN UnitEntity ON UnitEntity.id = UnitListEntity.unitId WHERE listId = ? AND step >= ? AND step < ? + ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, listId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, startStep);
    _argIndex = 3;
    // Bound again for the second startStep placeholder, which forms the upper bound.
    _statement.bindLong(_argIndex, startStep);
    _argIndex = 4;
    _statement.bindLong(_argIndex, unitCount);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<UnitEntity>>() {
      @Override
      @NonNull
      public List<UnitEntity> call() throws Exception {
        // This cursor is read in one forward pass, with no rewind.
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
          // The list is presized to the row count, so it does not grow while filling.
          final List<UnitEntity> _result = new ArrayList<UnitEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final UnitEntity _item;
            _item = new UnitEntity();
            _item.id = _cursor.getString(_cursorIndexOfId);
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
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Returns the units at every step of the list up to and including endStepInclusive. Example: 4
  // matches steps 0 through 4, and any lower step too, since there is no lower bound.
  @Override
  public Object getStudyUnits(final long listId, final int endStepInclusive, final Continuation<? super List<? extends UnitEntity>> $completion) {
    final String _sql = "SELECT * FROM UnitListEntity JOIN UnitEntity ON UnitEntity.id = UnitListEntity.unitId WHERE listId = ? AND step <= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, listId);
    _argIndex = 2;
    // Only two arguments are bound, because this query has no lower step bound.
    _statement.bindLong(_argIndex, endStepInclusive);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<UnitEntity>>() {
      @Override
      @NonNull
      public List<UnitEntity> call() throws Exception {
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
          final List<UnitEntity> _result = new ArrayList<UnitEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final UnitEntity _item;
            _item = new UnitEntity();
            _item.id = _cursor.getString(_cursorIndexOfId);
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
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Blocking read that runs on the caller's thread rather than through CoroutinesRoom.execute.
  @Override
  public long getUnitDistinctCountByListId(final long listId) {
    // COUNT without GROUP BY yields exactly one row, so DISTINCT leaves that row as it is. The
    // value is the number of rows in the list, and 0 when the list has none.
    final String _sql = "SELECT DISTINCT COUNT(listId) FROM UnitListEntity where listId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, listId);
    // Throws if the current thread is inside a suspending Room transaction, where a blocking call
    // like this one is not allowed.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      // The 0L branch covers a cursor that returns no row.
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

  // Suspending count of the list's rows, returned as a nullable Long.
  @Override
  public Object getUnitCountByListId(final long listId, final Continuation<? super Long> $completion) {
    // COUNT() with no argument counts rows, so a list with no rows gives 0 rather than no result.
    final String _sql = "SELECT COUNT() FROM UnitListEntity where listId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, listId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Long>() {
      @Override
      @Nullable
      public Long call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Long _result;
          // null is returned only when the cursor has no row or the single value is NULL.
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
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Picks one unit per distinct target in the list. The inner query shuffles the joined rows with
  // ORDER BY RANDOM(), and the outer GROUP BY target keeps one row per target. SQLite takes the
  // non-grouped columns from one row of each group, so the unit that stands for a target can
  // change between calls.
  @Override
  public Object getPlayZoneUnits(final long listId, final Continuation<? super List<? extends UnitEntity>> $completion) {
    // unitId is renamed to id, so UnitEntity.id below is filled from the list row's unit id. The
    // outer select names exactly the twelve columns the lookups below require, and dropping one
    // makes getColumnIndexOrThrow fail.
    final String _sql = "SELECT unitId as id, target, config, params, icon, duration, passThreshold, catAudio, lang, ubIndex, awardStar, showBack FROM (SELECT * FROM UnitListEntity JOIN UnitEntity ON UnitEntity.id = UnitListEntity.unitId WHERE listId = ? ORDER BY RANDOM()) GROUP BY target";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, listId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<UnitEntity>>() {
      @Override
      @NonNull
      public List<UnitEntity> call() throws Exception {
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
          // No ORDER BY is applied after grouping, so the order of this list is not set by the
          // SQL.
          final List<UnitEntity> _result = new ArrayList<UnitEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final UnitEntity _item;
            _item = new UnitEntity();
            _item.id = _cursor.getString(_cursorIndexOfId);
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
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Returns every step at which one unit appears in one list. Example: a unit placed at steps 2
  // and 7 gives two entries.
  @Override
  public Object findUnitStepsInListById(final long listId, final String unitId, final Continuation<? super List<Long>> $completion) {
    final String _sql = "SELECT step FROM UnitListEntity WHERE listId = ? AND unitId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, listId);
    _argIndex = 2;
    // A null unitId is bound as NULL. In SQL, unitId = NULL is never true, so such a call returns
    // an empty list.
    if (unitId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, unitId);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Long _item;
            // A NULL step becomes a null element rather than being skipped, so the list size
            // always equals the row count.
            if (_cursor.isNull(0)) {
              _item = null;
            } else {
              _item = _cursor.getLong(0);
            }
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

  // Like findUnitStepsInListById, but it matches on the target column of the joined UnitEntity. It
  // returns the steps of all units in the list that share that target.
  @Override
  public Object findUnitStepsInListByTarget(final long listId, final String target, final Continuation<? super List<Long>> $completion) {
    final String _sql = "SELECT step FROM UnitListEntity JOIN UnitEntity ON UnitEntity.id = UnitListEntity.unitId WHERE listId = ? AND target = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, listId);
    _argIndex = 2;
    // A null target is bound as NULL, which matches no row, so the result is empty.
    if (target == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, target);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Long _item;
            if (_cursor.isNull(0)) {
              _item = null;
            } else {
              _item = _cursor.getLong(0);
            }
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

  // Inserts all entities in one transaction and returns their row ids in input order. If any
  // insert throws, setTransactionSuccessful is skipped and endTransaction rolls back every insert
  // in the batch.
  @Override
  public Object insertUnitLists(final List<? extends UnitListEntity> entity, final Continuation<? super List<Long>> $completion) {
    // true runs this write as a transaction, and no cancellation signal is passed here.
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // Under INSERT OR REPLACE, an entity whose key already exists replaces that row instead
          // of failing the batch.
          final List<Long> _result = __insertionAdapterOfUnitListEntity.insertAndReturnIdsList(entity);
          // Without this call, endTransaction in the finally block would roll the inserts back.
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Blocking single-row insert in its own transaction on the caller's thread. It returns the row
  // id that was assigned or replaced.
  @Override
  public long insert(final UnitListEntity entity) {
    // Throws when called from inside a suspending Room transaction, before any transaction is
    // opened here.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfUnitListEntity.insertAndReturnId(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Reads ListEntity, not UnitListEntity. It returns the distinct ids of lists whose type is the
  // literal 'STUDY', and it runs blocking on the caller's thread.
  @Override
  public List<Long> getStudyLists() {
    final String _sql = "SELECT DISTINCT id FROM ListEntity WHERE type = 'STUDY'";
    // No arguments are bound, because the filter value is written into the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Long _item;
        // A NULL id becomes a null element instead of being dropped.
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getLong(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the row of a list at one step, or null when there is none. If several rows share that
  // list and step, only the first one the cursor returns is kept, and with no ORDER BY which row
  // that is is not fixed.
  @Override
  public Object getUnitList(final long listId, final int step, final Continuation<? super UnitListEntity> $completion) {
    final String _sql = "SELECT * FROM UnitListEntity WHERE listId = ? AND step = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, listId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, step);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<UnitListEntity>() {
      @Override
      @Nullable
      public UnitListEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfListId = CursorUtil.getColumnIndexOrThrow(_cursor, "listId");
          final int _cursorIndexOfUnitId = CursorUtil.getColumnIndexOrThrow(_cursor, "unitId");
          final int _cursorIndexOfStep = CursorUtil.getColumnIndexOrThrow(_cursor, "step");
          final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
          final UnitListEntity _result;
          // moveToFirst returns false on an empty result, which leads to the null branch.
          if (_cursor.moveToFirst()) {
            final long _tmpListId;
            _tmpListId = _cursor.getLong(_cursorIndexOfListId);
            final String _tmpUnitId;
            if (_cursor.isNull(_cursorIndexOfUnitId)) {
              _tmpUnitId = null;
            } else {
              _tmpUnitId = _cursor.getString(_cursorIndexOfUnitId);
            }
            final long _tmpStep;
            _tmpStep = _cursor.getLong(_cursorIndexOfStep);
            final int _tmpLevel;
            _tmpLevel = _cursor.getInt(_cursorIndexOfLevel);
            _result = new UnitListEntity(_tmpListId,_tmpUnitId,_tmpStep,_tmpLevel);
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

  // Runs the same query and mapping as the int overload; only the Java type of step differs, and
  // both bind it with bindLong.
  @Override
  public Object getUnitList(final long listId, final long step, final Continuation<? super UnitListEntity> $completion) {
    final String _sql = "SELECT * FROM UnitListEntity WHERE listId = ? AND step = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, listId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, step);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<UnitListEntity>() {
      @Override
      @Nullable
      public UnitListEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfListId = CursorUtil.getColumnIndexOrThrow(_cursor, "listId");
          final int _cursorIndexOfUnitId = CursorUtil.getColumnIndexOrThrow(_cursor, "unitId");
          final int _cursorIndexOfStep = CursorUtil.getColumnIndexOrThrow(_cursor, "step");
          final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
          final UnitListEntity _result;
          if (_cursor.moveToFirst()) {
            final long _tmpListId;
            _tmpListId = _cursor.getLong(_cursorIndexOfListId);
            final String _tmpUnitId;
            if (_cursor.isNull(_cursorIndexOfUnitId)) {
              _tmpUnitId = null;
            } else {
              _tmpUnitId = _cursor.getString(_cursorIndexOfUnitId);
            }
            final long _tmpStep;
            _tmpStep = _cursor.getLong(_cursorIndexOfStep);
            final int _tmpLevel;
            _tmpLevel = _cursor.getInt(_cursorIndexOfLevel);
            _result = new UnitListEntity(_tmpListId,_tmpUnitId,_tmpStep,_tmpLevel);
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

  // Deletes the list's rows from startingStep onward, inside a transaction, and completes with
  // Unit.
  @Override
  public Object removeRedundantUnitLists(final long listId, final int startingStep, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // acquire hands out the shared statement, and its arguments are bound before the try. The
        // outer finally releases it even when the delete or the transaction fails, so later calls
        // can acquire it again.
        final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveRedundantUnitLists.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, listId);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, startingStep);
        try {
          __db.beginTransaction();
          try {
            // The number of deleted rows is not passed back to the caller.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfRemoveRedundantUnitLists.release(_stmt);
        }
      }
    }, $completion);
  }

  // Runs the same shuffle-then-group query as getPlayZoneUnits, but groups by level instead of
  // target. It yields one unit per level present in the list, and the unit chosen for a level can
  // change between calls. Example: units at levels 1, 1 and 2 yield two units.
  @Override
  public Object getPlayZoneUnitsDistinctByLevel(final long listId, final Continuation<? super List<? extends UnitEntity>> $completion) {
    // level comes from UnitListEntity and is used only for grouping; it is not among the selected
    // columns.
    final String _sql = "SELECT unitId as id, target, config, params, icon, duration, passThreshold, catAudio, lang, ubIndex, awardStar, showBack FROM (SELECT * FROM UnitListEntity JOIN UnitEntity ON UnitEntity.id = UnitListEntity.unitId WHERE listId = ? ORDER BY RANDOM()) GROUP BY level";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, listId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<UnitEntity>>() {
      @Override
      @NonNull
      public List<UnitEntity> call() throws Exception {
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
          final List<UnitEntity> _result = new ArrayList<UnitEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final UnitEntity _item;
            _item = new UnitEntity();
            _item.id = _cursor.getString(_cursorIndexOfId);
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

  // Fills the values of _map in place with the UnitEntity whose id equals each key; keys with no
  // matching unit keep their null value. The map is both input and output, so the caller reads it
  // after this returns.
  private void __fetchRelationshipUnitEntityAsorgCalterioDanakCoreDatabaseEntityUnitEntity(@NonNull final HashMap<String, UnitEntity> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    // With no keys, no query is built or run.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Above Room's bind-parameter limit, RelationUtil splits the map into smaller maps and passes
    // each back to this method, so one statement never binds more arguments than the limit.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      RelationUtil.recursiveFetchHashMap(_map, false, (map) -> {
        __fetchRelationshipUnitEntityAsorgCalterioDanakCoreDatabaseEntityUnitEntity(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `id`,`catAudio`,`lang`,`awardStar`,`passThreshold`,`config`,`ubIndex`,`params`,`icon`,`duration`,`showBack`,`target` FROM `UnitEntity` WHERE `id` IN (");
    final int _inputSize = __mapKeySet.size();
    // Appends one comma-separated placeholder per key. Example: keys "a" and "b" give IN (?,?)
    // with two bound arguments.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binding follows the key set's iteration order, one key per placeholder. Order does not
    // change which rows an IN test matches.
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // If the result has no id column, the method returns with every value still null.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "id");
      if (_itemKeyIndex == -1) {
        return;
      }
      // These fixed positions match the order of the explicit SELECT list above. Adding or moving
      // a column there requires changing these indexes too.
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfCatAudio = 1;
      final int _cursorIndexOfLang = 2;
      final int _cursorIndexOfAwardStar = 3;
      final int _cursorIndexOfPassThreshold = 4;
      final int _cursorIndexOfConfig = 5;
      final int _cursorIndexOfUbIndex = 6;
      final int _cursorIndexOfParams = 7;
      final int _cursorIndexOfIcon = 8;
      final int _cursorIndexOfDuration = 9;
      final int _cursorIndexOfShowBack = 10;
      final int _cursorIndexOfTarget = 11;
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        if (_cursor.isNull(_itemKeyIndex)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(_itemKeyIndex);
        }
        if (_tmpKey != null) {
          // Only ids that were asked for are stored, so the map gains no keys here.
          if (_map.containsKey(_tmpKey)) {
            final UnitEntity _item_1;
            _item_1 = new UnitEntity();
            _item_1.id = _cursor.getString(_cursorIndexOfId);
            if (_cursor.isNull(_cursorIndexOfCatAudio)) {
              _item_1.catAudio = null;
            } else {
              _item_1.catAudio = _cursor.getString(_cursorIndexOfCatAudio);
            }
            if (_cursor.isNull(_cursorIndexOfLang)) {
              _item_1.lang = null;
            } else {
              _item_1.lang = _cursor.getString(_cursorIndexOfLang);
            }
            if (_cursor.isNull(_cursorIndexOfAwardStar)) {
              _item_1.awardStar = null;
            } else {
              _item_1.awardStar = _cursor.getString(_cursorIndexOfAwardStar);
            }
            if (_cursor.isNull(_cursorIndexOfPassThreshold)) {
              _item_1.passThreshold = null;
            } else {
              _item_1.passThreshold = _cursor.getString(_cursorIndexOfPassThreshold);
            }
            if (_cursor.isNull(_cursorIndexOfConfig)) {
              _item_1.config = null;
            } else {
              _item_1.config = _cursor.getString(_cursorIndexOfConfig);
            }
            if (_cursor.isNull(_cursorIndexOfUbIndex)) {
              _item_1.ubIndex = null;
            } else {
              _item_1.ubIndex = _cursor.getString(_cursorIndexOfUbIndex);
            }
            if (_cursor.isNull(_cursorIndexOfParams)) {
              _item_1.params = null;
            } else {
              _item_1.params = _cursor.getString(_cursorIndexOfParams);
            }
            if (_cursor.isNull(_cursorIndexOfIcon)) {
              _item_1.icon = null;
            } else {
              _item_1.icon = _cursor.getString(_cursorIndexOfIcon);
            }
            if (_cursor.isNull(_cursorIndexOfDuration)) {
              _item_1.duration = null;
            } else {
              _item_1.duration = _cursor.getString(_cursorIndexOfDuration);
            }
            if (_cursor.isNull(_cursorIndexOfShowBack)) {
              _item_1.showBack = null;
            } else {
              _item_1.showBack = _cursor.getString(_cursorIndexOfShowBack);
            }
            if (_cursor.isNull(_cursorIndexOfTarget)) {
              _item_1.target = null;
            } else {
              _item_1.target = _cursor.getString(_cursorIndexOfTarget);
            }
            // Replaces the null placeholder for this id. If the same id came back in two rows, the
            // later row would win.
            _map.put(_tmpKey, _item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }
}
