/*
 * Reads and writes the ListEntity table, plus rows in UnitListEntity, DiagnosticsActivityEntity,
 * UserActivityEntity and DiagnosticsQuestionEntity, all through one RoomDatabase. Suspending reads
 * build a RoomSQLiteQuery, hand a Callable to CoroutinesRoom with a cancellation signal, and map
 * each cursor row to an entity. The blocking reads run the same cursor work on the caller's thread
 * instead. Writes go either through the insert adapter, update adapter or shared DELETE statement
 * built once in the constructor, or through IN-list statements compiled on each call, and each
 * write runs in its own transaction. ListTypeEntity values are stored as their constant names and
 * converted by the two private helpers at the end.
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
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.lang.Class;
import java.lang.Exception;
import java.lang.IllegalArgumentException;
import java.lang.Integer;
import java.lang.Long;
import java.lang.Object;
import java.lang.Override;
import java.lang.String;
import java.lang.StringBuilder;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import org.calterio.danak.core.database.entity.DiagnosticsActivityEntity;
import org.calterio.danak.core.database.entity.ListEntity;
import org.calterio.danak.core.database.entity.ListTypeEntity;
import org.calterio.danak.core.database.entity.UnitListEntity;

/**
 * Room's implementation of ListDAO, written by hand in the shape room-compiler 2.6.1 generates,
 * because no annotation processor runs in this build. The queries are the DAO's own.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ListDAO_Impl implements ListDAO {
  // Database that every query, compiled statement and transaction in this class runs against; the
  // adapters and shared statement receive the same instance so their statements compile on it too.
  private final RoomDatabase __db;

  // Reusable INSERT used only by insert; it fills the eight placeholders from one ListEntity per
  // call.
  private final EntityInsertionAdapter<ListEntity> __insertionAdapterOfListEntity;

  // Reusable UPDATE keyed on the entity's id, used only by update.
  private final EntityDeletionOrUpdateAdapter<ListEntity> __updateAdapterOfListEntity;

  // One compiled DELETE-by-id that is shared across calls of removeListById; every acquire must be
  // paired with a release so later calls can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfRemoveListById;

  public ListDAO_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfListEntity = new EntityInsertionAdapter<ListEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Placeholders are positional, so bind below must fill slots 1 to 8 in exactly this column
        // order. nullif(?, 0) sends NULL instead of 0 for the key, so an entity whose id is still
        // 0 is not stored with a literal 0 key. OR IGNORE skips a row that breaks a constraint
        // instead of throwing.
        return "INSERT OR IGNORE INTO `ListEntity` (`id`,`name`,`presenterName`,`persianName`,`order`,`sessionUnitCount`,`token`,`type`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ListEntity entity) {
        // The id is bound as is; the nullif in the SQL turns 0 into NULL.
        statement.bindLong(1, entity.id);
        // Nullable text columns bind NULL explicitly because Android's bindString rejects a null
        // value.
        if (entity.name == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.name);
        }
        if (entity.presenterName == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.presenterName);
        }
        if (entity.persianName == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.persianName);
        }
        // order and sessionUnitCount are primitives, so they need no null branch.
        statement.bindLong(5, entity.order);
        statement.bindLong(6, entity.sessionUnitCount);
        if (entity.token == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.token);
        }
        // The type is stored as text from __ListTypeEntity_enumToString, e.g. LIBRARY becomes
        // "LIBRARY", and the type filters in the SELECTs below compare against that exact text.
        if (entity.type == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, __ListTypeEntity_enumToString(entity.type));
        }
      }
    };
    this.__updateAdapterOfListEntity = new EntityDeletionOrUpdateAdapter<ListEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The id appears twice. Slot 1 rewrites the key and slot 9 finds the row, and both get
        // entity.id, so the key stays unchanged. If no row has that id, nothing changes and no
        // error is raised. OR ABORT makes a constraint failure throw and undo this statement.
        return "UPDATE OR ABORT `ListEntity` SET `id` = ?,`name` = ?,`presenterName` = ?,`persianName` = ?,`order` = ?,`sessionUnitCount` = ?,`token` = ?,`type` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ListEntity entity) {
        // Slots 1 to 8 mirror the insert binding; only slot 9 is extra.
        statement.bindLong(1, entity.id);
        if (entity.name == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.name);
        }
        if (entity.presenterName == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.presenterName);
        }
        if (entity.persianName == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.persianName);
        }
        statement.bindLong(5, entity.order);
        statement.bindLong(6, entity.sessionUnitCount);
        if (entity.token == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.token);
        }
        if (entity.type == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, __ListTypeEntity_enumToString(entity.type));
        }
        // WHERE slot; it carries the same value as slot 1.
        statement.bindLong(9, entity.id);
      }
    };
    this.__preparedStmtOfRemoveListById = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // removeListById binds the single placeholder on each acquire.
        final String _query = "DELETE FROM ListEntity WHERE id = ?";
        return _query;
      }
    };
  }

  @Override
  public Object getLists(final Continuation<? super List<? extends ListEntity>> $completion) {
    // Returns every list with no ORDER BY, so callers must not rely on the order of the list. The
    // pooled query is taken here and given back in the callable's finally once the cursor is done.
    final String _sql = "SELECT * FROM ListEntity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false means no transaction wraps the read. The cancellation signal lets cancelling the
    // calling coroutine abort the running query.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ListEntity>>() {
      @Override
      @NonNull
      public List<ListEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per query rather than per row;
          // getColumnIndexOrThrow throws if a column is missing from the SELECT * result.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfPresenterName = CursorUtil.getColumnIndexOrThrow(_cursor, "presenterName");
          final int _cursorIndexOfPersianName = CursorUtil.getColumnIndexOrThrow(_cursor, "persianName");
          final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
          final int _cursorIndexOfSessionUnitCount = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionUnitCount");
          final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          // The capacity comes from the row count so the list never regrows while rows are added.
          final List<ListEntity> _result = new ArrayList<ListEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ListEntity _item;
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
              // Non-null type text goes through the string-to-enum helper, which throws on any
              // unknown text and fails the whole read.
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
            // Arguments follow ListEntity's constructor order (name, token, type, persianName,
            // order, presenterName, sessionUnitCount), not the column order. Swapping two of the
            // same type, such as the strings, would compile and quietly mix up fields.
            _item = new ListEntity(_tmpName,_tmpToken,_tmpType,_tmpPersianName,_tmpOrder,_tmpPresenterName,_tmpSessionUnitCount);
            // id is not a constructor parameter, so it is assigned on the built object.
            _item.id = _cursor.getLong(_cursorIndexOfId);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Both steps run even when mapping throws, so the cursor is closed and the pooled query
          // returned to the pool on every path.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getListIdByName(final String name, final Continuation<? super Long> $completion) {
    // A null name binds NULL, and `name = NULL` is never true in SQL, so a null argument always
    // yields null. If several lists share a name, only the first row the cursor returns is used.
    final String _sql = "SELECT id FROM ListEntity WHERE name = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Long>() {
      @Override
      @Nullable
      public Long call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Long _result;
          // No row gives null; otherwise column 0 is boxed into a Long, and a NULL id also gives
          // null.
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

  @Override
  public Object getLibraryLists(final Continuation<? super List<? extends ListEntity>> $completion) {
    // The literal must match the text written by __ListTypeEntity_enumToString exactly; a mismatch
    // returns an empty list, not an error.
    final String _sql = "SELECT * FROM ListEntity WHERE type = 'LIBRARY'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ListEntity>>() {
      @Override
      @NonNull
      public List<ListEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfPresenterName = CursorUtil.getColumnIndexOrThrow(_cursor, "presenterName");
          final int _cursorIndexOfPersianName = CursorUtil.getColumnIndexOrThrow(_cursor, "persianName");
          final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
          final int _cursorIndexOfSessionUnitCount = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionUnitCount");
          final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final List<ListEntity> _result = new ArrayList<ListEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ListEntity _item;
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
            // Same row mapping as getLists. getLists, getLibraryLists, getPlayZoneLists,
            // getStudyLists and getListById each repeat it, so a change to ListEntity's
            // constructor must be made in all five.
            _item = new ListEntity(_tmpName,_tmpToken,_tmpType,_tmpPersianName,_tmpOrder,_tmpPresenterName,_tmpSessionUnitCount);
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
  public Object getPlayZoneLists(final Continuation<? super List<? extends ListEntity>> $completion) {
    // Same mapping as getLists, filtered to rows whose type text is exactly PLAY_ZONE.
    final String _sql = "SELECT * FROM ListEntity WHERE type = 'PLAY_ZONE'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ListEntity>>() {
      @Override
      @NonNull
      public List<ListEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfPresenterName = CursorUtil.getColumnIndexOrThrow(_cursor, "presenterName");
          final int _cursorIndexOfPersianName = CursorUtil.getColumnIndexOrThrow(_cursor, "persianName");
          final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
          final int _cursorIndexOfSessionUnitCount = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionUnitCount");
          final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final List<ListEntity> _result = new ArrayList<ListEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ListEntity _item;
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
            _item = new ListEntity(_tmpName,_tmpToken,_tmpType,_tmpPersianName,_tmpOrder,_tmpPresenterName,_tmpSessionUnitCount);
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
  public Object getStudyLists(final Continuation<? super List<? extends ListEntity>> $completion) {
    // Filters on the same STUDY text that the three blocking study lookups below use.
    final String _sql = "SELECT * FROM ListEntity WHERE type='STUDY'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ListEntity>>() {
      @Override
      @NonNull
      public List<ListEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfPresenterName = CursorUtil.getColumnIndexOrThrow(_cursor, "presenterName");
          final int _cursorIndexOfPersianName = CursorUtil.getColumnIndexOrThrow(_cursor, "persianName");
          final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
          final int _cursorIndexOfSessionUnitCount = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionUnitCount");
          final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final List<ListEntity> _result = new ArrayList<ListEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ListEntity _item;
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
            _item = new ListEntity(_tmpName,_tmpToken,_tmpType,_tmpPersianName,_tmpOrder,_tmpPresenterName,_tmpSessionUnitCount);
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
  public long getStudyListIdByOrder(final int order) {
    // Blocking lookup on the caller's thread. If several study lists share one order, the first
    // row the cursor returns wins, and the query sets no order among those rows.
    final String _sql = "SELECT id FROM ListEntity WHERE type='STUDY' and `order` = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, order);
    // Room's guard against running this blocking query from a coroutine context that belongs to a
    // suspending transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      // A missing row gives 0L, so a caller can't tell "no study list at this order" from a stored
      // id of 0. For example, asking for order 3 when no study list has order 3 returns 0.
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
  public String getStudyListPersianNameByOrder(final int order) {
    // A missing row and a NULL persianName both give null.
    final String _sql = "SELECT persianName FROM ListEntity WHERE type='STUDY' and `order` = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, order);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      if (_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getString(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public String getStudyListPersianNameById(final long id) {
    // Matches both the id and the STUDY type, so the id of a LIBRARY or PLAY_ZONE list returns
    // null even when that list has a persianName.
    final String _sql = "SELECT persianName FROM ListEntity WHERE type='STUDY' and id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      if (_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getString(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Object insert(final ListEntity entity, final Continuation<? super Long> $completion) {
    // true runs the callable on Room's transaction executor. The explicit begin and end below
    // still wrap the insert. insertAndReturnId gives the new row id; when OR IGNORE skips the row,
    // Android's executeInsert reports -1.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfListEntity.insertAndReturnId(entity);
          // Marking success before endTransaction is what commits. If the insert throws, this is
          // skipped and endTransaction rolls back.
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object update(final ListEntity entity, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle returns the number of rows changed, which is dropped here, so updating an id
          // that is not in the table finishes without error.
          __updateAdapterOfListEntity.handle(entity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Integer getMaxListOrder() {
    // Example: with orders 1, 4 and 2 stored, the first row is 4. An empty table gives null.
    // SQLite sorts NULL lowest, so in DESC order a NULL order only comes back when every row's
    // order is NULL.
    final String _sql = "SELECT `order` FROM ListEntity ORDER BY `order` DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Integer _result;
      if (_cursor.moveToFirst()) {
        final Integer _tmp;
        // The boxed return type lets a NULL order surface as null rather than 0.
        if (_cursor.isNull(0)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(0);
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

  @Override
  public Object getListPresenterNameById(final long id, final Continuation<? super String> $completion) {
    // A missing row and a NULL presenterName both resolve to null through the callable below.
    final String _sql = "SELECT presenterName FROM ListEntity WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<String>() {
      @Override
      @Nullable
      public String call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final String _result;
          if (_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getString(0);
            }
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
  public int getListSessionUnitCountById(final long id) {
    // Blocking read. A missing row gives 0, which looks the same as a stored sessionUnitCount of
    // 0.
    final String _sql = "SELECT sessionUnitCount FROM ListEntity WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Object getUnitListsByListId(final long listId, final Continuation<? super List<? extends UnitListEntity>> $completion) {
    // Example: listId 5 returns every UnitListEntity row whose listId column is 5, in cursor
    // order.
    final String _sql = "SELECT * FROM UnitListEntity WHERE listId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, listId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<UnitListEntity>>() {
      @Override
      @NonNull
      public List<UnitListEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfListId = CursorUtil.getColumnIndexOrThrow(_cursor, "listId");
          final int _cursorIndexOfUnitId = CursorUtil.getColumnIndexOrThrow(_cursor, "unitId");
          final int _cursorIndexOfStep = CursorUtil.getColumnIndexOrThrow(_cursor, "step");
          final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
          final List<UnitListEntity> _result = new ArrayList<UnitListEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final UnitListEntity _item;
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
            // Arguments follow UnitListEntity's constructor order (listId, unitId, step, level);
            // the row id is assigned afterwards, as for lists.
            _item = new UnitListEntity(_tmpListId,_tmpUnitId,_tmpStep,_tmpLevel);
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
  public Object getDiagnosticsActivitiesByUnitListIds(final List<Long> unitListIds, final Continuation<? super List<? extends DiagnosticsActivityEntity>> $completion) {
    // The SQL is built per call because the number of placeholders depends on the list size. For
    // ids [3, 8] it becomes "... IN (?,?)". An empty list adds no placeholders.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM DiagnosticsActivityEntity WHERE unitListId IN (");
    final int _inputSize = unitListIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    // The slot count equals the list size, so every element gets its own bind position.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Elements bind in iteration order starting at slot 1. A null element binds NULL, which
    // matches no row under SQL comparison.
    for (Long _item : unitListIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<DiagnosticsActivityEntity>>() {
      @Override
      @NonNull
      public List<DiagnosticsActivityEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfUnitListId = CursorUtil.getColumnIndexOrThrow(_cursor, "unitListId");
          final int _cursorIndexOfTotalQuestionsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "totalQuestionsCount");
          final int _cursorIndexOfWrongAnswersCount = CursorUtil.getColumnIndexOrThrow(_cursor, "wrongAnswersCount");
          final int _cursorIndexOfDoneTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "doneTimestamp");
          final int _cursorIndexOfServerSyncTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "serverSyncTimestamp");
          final int _cursorIndexOfIsDoneTimestampReliable = CursorUtil.getColumnIndexOrThrow(_cursor, "isDoneTimestampReliable");
          final List<DiagnosticsActivityEntity> _result = new ArrayList<DiagnosticsActivityEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final DiagnosticsActivityEntity _item;
            final long _tmpUserId;
            _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
            final long _tmpUnitListId;
            _tmpUnitListId = _cursor.getLong(_cursorIndexOfUnitListId);
            final int _tmpTotalQuestionsCount;
            _tmpTotalQuestionsCount = _cursor.getInt(_cursorIndexOfTotalQuestionsCount);
            final int _tmpWrongAnswersCount;
            _tmpWrongAnswersCount = _cursor.getInt(_cursorIndexOfWrongAnswersCount);
            final long _tmpDoneTimestamp;
            _tmpDoneTimestamp = _cursor.getLong(_cursorIndexOfDoneTimestamp);
            final boolean _tmpIsDoneTimestampReliable;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsDoneTimestampReliable);
            // The flag is stored as an integer: 0 maps to false and any other value to true.
            _tmpIsDoneTimestampReliable = _tmp != 0;
            _item = new DiagnosticsActivityEntity(_tmpUserId,_tmpUnitListId,_tmpTotalQuestionsCount,_tmpWrongAnswersCount,_tmpDoneTimestamp,_tmpIsDoneTimestampReliable);
            _item.id = _cursor.getLong(_cursorIndexOfId);
            // serverSyncTimestamp is a nullable Long set after construction; the null check keeps
            // a stored NULL from turning into 0.
            if (_cursor.isNull(_cursorIndexOfServerSyncTimestamp)) {
              _item.serverSyncTimestamp = null;
            } else {
              _item.serverSyncTimestamp = _cursor.getLong(_cursorIndexOfServerSyncTimestamp);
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

  @Override
  public Object removeUserActivitiesByUnitListIds(final List<Long> unitListIds, final Continuation<? super Unit> $completion) {
    // The SQL is built and compiled inside the callable on each call, not cached like
    // removeListById. Example: [3, null, 7] gives "IN (?,?,?)" binding 3, NULL and 7, and only 3
    // and 7 can match.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM UserActivityEntity WHERE unitListId IN (");
        final int _inputSize = unitListIds.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        for (Long _item : unitListIds) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindLong(_argIndex, _item);
          }
          _argIndex++;
        }
        // The transaction opens only after binding, and the count of deleted rows is discarded.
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

  @Override
  public Object removeDiagnosticsActivitiesByIds(final List<Long> diagnosticsActivitiesIds, final Continuation<? super Unit> $completion) {
    // Same pattern as removeUserActivitiesByUnitListIds, but it matches the id column of
    // DiagnosticsActivityEntity itself.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM DiagnosticsActivityEntity WHERE id IN (");
        final int _inputSize = diagnosticsActivitiesIds.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        for (Long _item : diagnosticsActivitiesIds) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindLong(_argIndex, _item);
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

  @Override
  public Object removeDiagnosticsQuestionsByDiagnosticsActivityIds(final List<Long> diagnosticsActivityIds, final Continuation<? super Unit> $completion) {
    // Matches on activityId, not id, so the caller passes diagnostics activity ids and every
    // question row pointing at them is deleted.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM DiagnosticsQuestionEntity WHERE activityId IN (");
        final int _inputSize = diagnosticsActivityIds.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        for (Long _item : diagnosticsActivityIds) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindLong(_argIndex, _item);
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

  @Override
  public Object removeUnitListsByIds(final List<Long> unitListIds, final Continuation<? super Unit> $completion) {
    // Matches the id column of UnitListEntity. It only touches that table; rows elsewhere that
    // still hold these ids are left as they are.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM UnitListEntity WHERE id IN (");
        final int _inputSize = unitListIds.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        for (Long _item : unitListIds) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindLong(_argIndex, _item);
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

  @Override
  public Object removeListById(final long id, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Hands out the shared compiled statement, or a new one if another call holds it, so
        // concurrent calls do not share bindings.
        final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveListById.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, id);
        // The outer finally releases the statement even when the transaction throws, so the shared
        // one becomes available again.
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
          __preparedStmtOfRemoveListById.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteList(final long listId, final Continuation<? super Unit> $completion) {
    // Runs the interface's default deleteList inside a suspending Room transaction, so the
    // database work it does commits or rolls back as one unit.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> ListDAO.super.deleteList(listId, __cont), $completion);
  }

  @Override
  public Object getListById(final long id, final Continuation<? super ListEntity> $completion) {
    // Only the first row is mapped; a missing id gives null instead of an exception.
    final String _sql = "SELECT * FROM ListEntity WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<ListEntity>() {
      @Override
      @Nullable
      public ListEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfPresenterName = CursorUtil.getColumnIndexOrThrow(_cursor, "presenterName");
          final int _cursorIndexOfPersianName = CursorUtil.getColumnIndexOrThrow(_cursor, "persianName");
          final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
          final int _cursorIndexOfSessionUnitCount = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionUnitCount");
          final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final ListEntity _result;
          if (_cursor.moveToFirst()) {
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
            _result = new ListEntity(_tmpName,_tmpToken,_tmpType,_tmpPersianName,_tmpOrder,_tmpPresenterName,_tmpSessionUnitCount);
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

  /**
   * Returns an empty list because this DAO needs no type converters.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Inverse of __ListTypeEntity_stringToEnum. The returned names must stay equal to the 'STUDY',
  // 'LIBRARY' and 'PLAY_ZONE' literals in the queries above. Any constant not listed throws, which
  // fails the insert or update that is binding it.
  private String __ListTypeEntity_enumToString(@NonNull final ListTypeEntity _value) {
    switch (_value) {
      case STUDY: return "STUDY";
      case LIBRARY: return "LIBRARY";
      case PLAY_ZONE: return "PLAY_ZONE";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  // Exact, case-sensitive match: "study" or "Study" throws IllegalArgumentException. Callers only
  // pass non-null column text, since they check for NULL first.
  private ListTypeEntity __ListTypeEntity_stringToEnum(@NonNull final String _value) {
    switch (_value) {
      case "STUDY": return ListTypeEntity.STUDY;
      case "LIBRARY": return ListTypeEntity.LIBRARY;
      case "PLAY_ZONE": return ListTypeEntity.PLAY_ZONE;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }
}
