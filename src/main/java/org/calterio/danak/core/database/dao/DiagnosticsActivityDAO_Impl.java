/*
 * Stores and reads diagnostics activities and their questions through Room on one RoomDatabase.
 * Inserts go through two insertion adapters built in the constructor, and each insert runs in its
 * own transaction. Methods that take a Continuation return an Object and pass their work to
 * CoroutinesRoom, while updateServerSyncTimestamp blocks on the caller's thread. Reading unsynced
 * activities runs one parent query, gathers the user, question and unit-list keys it references,
 * and fills each key set with a batched IN query before building
 * ActivityWithUserAndQuestionsEntity results. The unit-list lookup nests two more lookups, for
 * units and lists, in the same way, and enum columns are kept as constant names and mapped by
 * switch helpers.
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
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.RelationUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.lang.Class;
import java.lang.Exception;
import java.lang.IllegalArgumentException;
import java.lang.IllegalStateException;
import java.lang.Integer;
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

import org.calterio.danak.core.database.entity.ActivityWithUserAndQuestionsEntity;
import org.calterio.danak.core.database.entity.DiagnosticsActivityEntity;
import org.calterio.danak.core.database.entity.DiagnosticsQuestionEntity;
import org.calterio.danak.core.database.entity.DiagnosticsQuestionResultEntity;
import org.calterio.danak.core.database.entity.ListEntity;
import org.calterio.danak.core.database.entity.ListTypeEntity;
import org.calterio.danak.core.database.entity.UnitAndListEntity;
import org.calterio.danak.core.database.entity.UnitEntity;
import org.calterio.danak.core.database.entity.UnitListEntity;
import org.calterio.danak.core.database.entity.UserEntity;

/**
 * Room's implementation of DiagnosticsActivityDAO, written by hand in the shape room-compiler 2.6.1 generates,
 * because no annotation processor runs in this build. The queries are the DAO's own.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DiagnosticsActivityDAO_Impl implements DiagnosticsActivityDAO {
  // Database every query, statement and transaction in this DAO runs on; the insertion adapters
  // built in the constructor share it.
  private final RoomDatabase __db;

  // Writes DiagnosticsQuestionEntity rows; insertDiagnosticsQuestions is the only user of it.
  private final EntityInsertionAdapter<DiagnosticsQuestionEntity> __insertionAdapterOfDiagnosticsQuestionEntity;

  // Writes one DiagnosticsActivityEntity row and reports its row id; insertDiagnosticsActivity is
  // the only user of it.
  private final EntityInsertionAdapter<DiagnosticsActivityEntity> __insertionAdapterOfDiagnosticsActivityEntity;

  // Builds both insertion adapters once, so each insert reuses the same SQL text instead of
  // rebuilding it per call.
  public DiagnosticsActivityDAO_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // Binds the six question columns in the same order as the column list of its INSERT text; both
    // must change together.
    this.__insertionAdapterOfDiagnosticsQuestionEntity = new EntityInsertionAdapter<DiagnosticsQuestionEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // nullif turns a bound id of 0 into NULL, so an entity whose id is still 0 lets the
        // database pick the key; OR IGNORE skips a row that breaks a constraint instead of failing
        // the whole batch.
        return "INSERT OR IGNORE INTO `DiagnosticsQuestionEntity` (`id`,`activityId`,`eventId`,`params`,`correctAnswer`,`result`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final DiagnosticsQuestionEntity entity) {
        statement.bindLong(1, entity.id);
        statement.bindLong(2, entity.activityId);
        statement.bindString(3, entity.eventId);
        statement.bindString(4, entity.params);
        statement.bindString(5, entity.correctAnswer);
        // The result enum is stored as its constant name, for example WRONG becomes the text
        // WRONG; reading maps it back through __DiagnosticsQuestionResultEntity_stringToEnum.
        statement.bindString(6, __DiagnosticsQuestionResultEntity_enumToString(entity.result));
      }
    };
    // Binds eight activity columns in the order of its INSERT text, with the same nullif and OR
    // IGNORE handling of id and conflicts as the question adapter.
    this.__insertionAdapterOfDiagnosticsActivityEntity = new EntityInsertionAdapter<DiagnosticsActivityEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Index 1 is the id and indexes 2 to 8 follow the listed columns, so adding a column means
        // changing both this text and every bind index after it.
        return "INSERT OR IGNORE INTO `DiagnosticsActivityEntity` (`id`,`userId`,`unitListId`,`totalQuestionsCount`,`wrongAnswersCount`,`doneTimestamp`,`serverSyncTimestamp`,`isDoneTimestampReliable`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final DiagnosticsActivityEntity entity) {
        statement.bindLong(1, entity.id);
        statement.bindLong(2, entity.userId);
        statement.bindLong(3, entity.unitListId);
        statement.bindLong(4, entity.totalQuestionsCount);
        statement.bindLong(5, entity.wrongAnswersCount);
        statement.bindLong(6, entity.doneTimestamp);
        // serverSyncTimestamp is nullable, and NULL marks an activity as not yet synced, which the
        // unsynced queries below filter on.
        if (entity.serverSyncTimestamp == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, entity.serverSyncTimestamp);
        }
        // SQLite has no boolean type, so the flag is stored as 1 for true and 0 for false; reading
        // treats any nonzero value as true.
        final int _tmp = entity.isDoneTimestampReliable ? 1 : 0;
        statement.bindLong(8, _tmp);
      }
    };
  }

  // Inserts the whole list inside one transaction, so either all rows that do not conflict are
  // written or, on an exception, none are.
  @Override
  public Object insertDiagnosticsQuestions(final List<? extends DiagnosticsQuestionEntity> questions, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // setTransactionSuccessful is reached only if insert returns normally; an exception skips
        // it and endTransaction in the finally block rolls back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfDiagnosticsQuestionEntity.insert(questions);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Loads every activity with a NULL serverSyncTimestamp together with its user, its questions and
  // its unit-and-list record, reading them all in one transaction so the parent rows and related
  // rows come from the same state.
  @Override
  public Object getUnsyncedDiagnosticsActivities(final Continuation<? super List<ActivityWithUserAndQuestionsEntity>> $completion) {
    final String _sql = "SELECT * FROM DiagnosticsActivityEntity WHERE serverSyncTimestamp IS NULL";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The true argument asks CoroutinesRoom to run the Callable in a transaction context, matching
    // the beginTransaction inside, and the cancellation signal lets a cancelled caller stop the
    // query.
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<ActivityWithUserAndQuestionsEntity>>() {
      @Override
      @NonNull
      public List<ActivityWithUserAndQuestionsEntity> call() throws Exception {
        __db.beginTransaction();
        try {
          // Column indexes are looked up by name rather than fixed, because the query uses SELECT
          // * and the column order depends on the table.
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            final int _cursorIndexOfUnitListId = CursorUtil.getColumnIndexOrThrow(_cursor, "unitListId");
            final int _cursorIndexOfTotalQuestionsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "totalQuestionsCount");
            final int _cursorIndexOfWrongAnswersCount = CursorUtil.getColumnIndexOrThrow(_cursor, "wrongAnswersCount");
            final int _cursorIndexOfDoneTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "doneTimestamp");
            final int _cursorIndexOfServerSyncTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "serverSyncTimestamp");
            final int _cursorIndexOfIsDoneTimestampReliable = CursorUtil.getColumnIndexOrThrow(_cursor, "isDoneTimestampReliable");
            // Three key maps are built from the parent rows first: user ids, activity ids for
            // questions, and unit-list ids; each is filled by one batched query instead of one
            // query per row.
            final LongSparseArray<UserEntity> _collectionUser = new LongSparseArray<UserEntity>();
            final LongSparseArray<ArrayList<DiagnosticsQuestionEntity>> _collectionQuestions = new LongSparseArray<ArrayList<DiagnosticsQuestionEntity>>();
            final LongSparseArray<UnitAndListEntity> _collectionUnitAndList = new LongSparseArray<UnitAndListEntity>();
            // First pass over the parent rows only collects keys; putting null under a key dedupes
            // it, so activities with userIds 5, 5 and 7 give the two keys 5 and 7 and one query
            // with two placeholders.
            while (_cursor.moveToNext()) {
              final long _tmpKey;
              _tmpKey = _cursor.getLong(_cursorIndexOfUserId);
              _collectionUser.put(_tmpKey, null);
              final long _tmpKey_1;
              _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
              // Each activity gets an empty list up front, so an activity with no questions ends
              // with an empty list rather than null, and the question fetch only appends to lists
              // already present.
              if (!_collectionQuestions.containsKey(_tmpKey_1)) {
                _collectionQuestions.put(_tmpKey_1, new ArrayList<DiagnosticsQuestionEntity>());
              }
              final long _tmpKey_2;
              _tmpKey_2 = _cursor.getLong(_cursorIndexOfUnitListId);
              _collectionUnitAndList.put(_tmpKey_2, null);
            }
            // Rewinds before the placeholder position so the second moveToNext loop reads the
            // parent rows again from the first one.
            _cursor.moveToPosition(-1);
            // The three fetches replace each null value with the loaded record; a key with no
            // matching row keeps its null.
            __fetchRelationshipUserEntityAsorgCalterioDanakCoreDatabaseEntityUserEntity(_collectionUser);
            __fetchRelationshipDiagnosticsQuestionEntityAsorgCalterioDanakCoreDatabaseEntityDiagnosticsQuestionEntity(_collectionQuestions);
            __fetchRelationshipUnitListEntityAsorgCalterioDanakCoreDatabaseEntityUnitAndListEntity(_collectionUnitAndList);
            // Sized by the row count because exactly one result item is added per parent row.
            final List<ActivityWithUserAndQuestionsEntity> _result = new ArrayList<ActivityWithUserAndQuestionsEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final ActivityWithUserAndQuestionsEntity _item;
              final DiagnosticsActivityEntity _tmpDiagnosticsActivity;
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
              // Any nonzero stored value reads as true, matching the 1 or 0 written by the
              // insertion adapter.
              _tmpIsDoneTimestampReliable = _tmp != 0;
              // id and serverSyncTimestamp are set after construction because the constructor does
              // not take them.
              _tmpDiagnosticsActivity = new DiagnosticsActivityEntity(_tmpUserId,_tmpUnitListId,_tmpTotalQuestionsCount,_tmpWrongAnswersCount,_tmpDoneTimestamp,_tmpIsDoneTimestampReliable);
              _tmpDiagnosticsActivity.id = _cursor.getLong(_cursorIndexOfId);
              // Checked with isNull because getLong would read a NULL column as 0 and lose the
              // not-synced marker.
              if (_cursor.isNull(_cursorIndexOfServerSyncTimestamp)) {
                _tmpDiagnosticsActivity.serverSyncTimestamp = null;
              } else {
                _tmpDiagnosticsActivity.serverSyncTimestamp = _cursor.getLong(_cursorIndexOfServerSyncTimestamp);
              }
              final UserEntity _tmpUser;
              final long _tmpKey_3;
              _tmpKey_3 = _cursor.getLong(_cursorIndexOfUserId);
              _tmpUser = _collectionUser.get(_tmpKey_3);
              // A userId with no matching UserEntity row leaves null in the map, and the whole
              // read then fails with IllegalStateException instead of returning a partial item.
              if (_tmpUser == null) {
                throw new IllegalStateException("Relationship item 'user' was expected to be NON-NULL but is NULL in @Relation involving a parent column named 'userId' and entityColumn named 'id'.");
              }
              final ArrayList<DiagnosticsQuestionEntity> _tmpQuestionsCollection;
              final long _tmpKey_4;
              _tmpKey_4 = _cursor.getLong(_cursorIndexOfId);
              // The list was created for every activity id in the first pass, so this lookup finds
              // a list, possibly empty.
              _tmpQuestionsCollection = _collectionQuestions.get(_tmpKey_4);
              final UnitAndListEntity _tmpUnitAndList;
              final long _tmpKey_5;
              _tmpKey_5 = _cursor.getLong(_cursorIndexOfUnitListId);
              _tmpUnitAndList = _collectionUnitAndList.get(_tmpKey_5);
              // Same rule as for the user: a unitListId with no UnitListEntity row, or with a
              // missing unit or list below it, makes the whole read fail.
              if (_tmpUnitAndList == null) {
                throw new IllegalStateException("Relationship item 'unitAndList' was expected to be NON-NULL but is NULL in @Relation involving a parent column named 'unitListId' and entityColumn named 'id'.");
              }
              _item = new ActivityWithUserAndQuestionsEntity(_tmpDiagnosticsActivity,_tmpUser,_tmpQuestionsCollection,_tmpUnitAndList);
              _result.add(_item);
            }
            // The transaction is marked successful only after every row is built; a relation error
            // above reaches endTransaction without it.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // Cursor and pooled query statement are released even when building a row throws.
            _cursor.close();
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Counts the activities whose serverSyncTimestamp is NULL, without loading them.
  @Override
  public Object countUnsyncedDiagnosticsActivities(final Continuation<? super Long> $completion) {
    final String _sql = "SELECT COUNT(id) FROM DiagnosticsActivityEntity WHERE serverSyncTimestamp IS NULL";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Runs outside a transaction because it is a single read statement.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Long>() {
      @Override
      @Nullable
      public Long call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Long _result;
          // A result row is read if present; otherwise, and for a NULL cell, the method yields
          // null instead of a number.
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

  // Sets the same serverSyncTimestamp on every activity whose id is in the list, running on the
  // caller's thread rather than through CoroutinesRoom.
  @Override
  public void updateServerSyncTimestamp(final List<Long> activityIds, final long newTimestamp) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The SQL is built per call because the number of placeholders in IN follows the list size;
    // for ids 4 and 9 it reads WHERE id IN (?,?).
    _stringBuilder.append("UPDATE DiagnosticsActivityEntity SET serverSyncTimestamp = ? WHERE id IN (");
    final int _inputSize = activityIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    // Parameter 1 is always the timestamp, so ids bind from index 2; ids 4 and 9 go to indexes 2
    // and 3.
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, newTimestamp);
    _argIndex = 2;
    for (Long _item : activityIds) {
      // A null element binds NULL, and id IN (NULL) is never true in SQL, so such an element
      // matches no row.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    // The update runs in a transaction so the rows it changes are committed together or not at
    // all.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Inserts one activity in its own transaction and returns the row id it got.
  @Override
  public Object insertDiagnosticsActivity(final DiagnosticsActivityEntity diagnosticsActivityEntity, final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // With OR IGNORE, a row skipped because of a conflict is reported as -1 by the Android
          // insert call instead of a real row id.
          final Long _result = __insertionAdapterOfDiagnosticsActivityEntity.insertAndReturnId(diagnosticsActivityEntity);
          __db.setTransactionSuccessful();
          return _result;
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

  // Maps each result constant to its own name, the text stored in the result column; the default
  // branch throws for a constant this switch does not list.
  private String __DiagnosticsQuestionResultEntity_enumToString(@NonNull final DiagnosticsQuestionResultEntity _value) {
    switch (_value) {
      case CORRECT: return "CORRECT";
      case WRONG: return "WRONG";
      case TIMEOUT: return "TIMEOUT";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  // Reverse of the mapping above; any stored text other than the three listed names throws
  // IllegalArgumentException and aborts the read that hit it.
  private DiagnosticsQuestionResultEntity __DiagnosticsQuestionResultEntity_stringToEnum(@NonNull final String _value) {
    switch (_value) {
      case "CORRECT": return DiagnosticsQuestionResultEntity.CORRECT;
      case "WRONG": return DiagnosticsQuestionResultEntity.WRONG;
      case "TIMEOUT": return DiagnosticsQuestionResultEntity.TIMEOUT;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  // Maps each list type constant to its own name, matching the text stored in the type column.
  private String __ListTypeEntity_enumToString(@NonNull final ListTypeEntity _value) {
    switch (_value) {
      case STUDY: return "STUDY";
      case LIBRARY: return "LIBRARY";
      case PLAY_ZONE: return "PLAY_ZONE";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  // Turns stored type text back into a constant; unknown text throws, so a bad type value fails
  // the whole unit-list lookup.
  private ListTypeEntity __ListTypeEntity_stringToEnum(@NonNull final String _value) {
    switch (_value) {
      case "STUDY": return ListTypeEntity.STUDY;
      case "LIBRARY": return ListTypeEntity.LIBRARY;
      case "PLAY_ZONE": return ListTypeEntity.PLAY_ZONE;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  // Fills a map keyed by unit id (a string) with the matching UnitEntity; keys with no row keep
  // their null value.
  private void __fetchRelationshipUnitEntityAsorgCalterioDanakCoreDatabaseEntityUnitEntity(@NonNull final HashMap<String, UnitEntity> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    // An empty key set returns at once, avoiding an IN () query with nothing to bind.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Above Room's bind-parameter limit the keys are split into smaller batches and this method is
    // called back on each batch, so no single query binds too many values.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      RelationUtil.recursiveFetchHashMap(_map, false, (map) -> {
        __fetchRelationshipUnitEntityAsorgCalterioDanakCoreDatabaseEntityUnitEntity(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Columns are listed explicitly, which is why the fixed indexes 0 to 11 below line up with
    // them.
    _stringBuilder.append("SELECT `id`,`catAudio`,`lang`,`awardStar`,`passThreshold`,`config`,`ubIndex`,`params`,`icon`,`duration`,`showBack`,`target` FROM `UnitEntity` WHERE `id` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // The query is not wrapped in a transaction here; it runs inside whatever transaction the
    // caller opened.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "id");
      // If the id column is missing, the map is left untouched and the caller's null check reports
      // the missing unit.
      if (_itemKeyIndex == -1) {
        return;
      }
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
        // A NULL id cannot match a key, so such rows are skipped.
        if (_cursor.isNull(_itemKeyIndex)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(_itemKeyIndex);
        }
        if (_tmpKey != null) {
          // Only keys asked for are filled; the IN query should return no others, but the check
          // keeps the map to the requested keys.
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
            _map.put(_tmpKey, _item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Fills a LongSparseArray keyed by list id with the matching ListEntity, following the same
  // empty-check, batching and fill steps as the unit lookup.
  private void __fetchRelationshipListEntityAsorgCalterioDanakCoreDatabaseEntityListEntity(@NonNull final LongSparseArray<ListEntity> _map) {
    if (_map.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      RelationUtil.recursiveFetchLongSparseArray(_map, false, (map) -> {
        __fetchRelationshipListEntityAsorgCalterioDanakCoreDatabaseEntityListEntity(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `id`,`name`,`presenterName`,`persianName`,`order`,`sessionUnitCount`,`token`,`type` FROM `ListEntity` WHERE `id` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys are read with keyAt in index order, so the bind index runs from 1 to the map size.
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "id");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfName = 1;
      final int _cursorIndexOfPresenterName = 2;
      final int _cursorIndexOfPersianName = 3;
      final int _cursorIndexOfOrder = 4;
      final int _cursorIndexOfSessionUnitCount = 5;
      final int _cursorIndexOfToken = 6;
      final int _cursorIndexOfType = 7;
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        // Matches on the id column and fills only keys that were asked for.
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        if (_map.containsKey(_tmpKey)) {
          final ListEntity _item_1;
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
            // A NULL type stays null; non-null text is mapped through the enum helper and throws
            // if unknown.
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
          // The constructor takes the values in a different order from the columns, so arguments
          // are gathered into locals first; id is set afterwards because the constructor does not
          // take it.
          _item_1 = new ListEntity(_tmpName,_tmpToken,_tmpType,_tmpPersianName,_tmpOrder,_tmpPresenterName,_tmpSessionUnitCount);
          _item_1.id = _cursor.getLong(_cursorIndexOfId);
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Fills a map keyed by unit-list id with a UnitAndListEntity holding the unit-list row, its unit
  // and its list, using a two-pass walk like the parent query.
  private void __fetchRelationshipUnitListEntityAsorgCalterioDanakCoreDatabaseEntityUnitAndListEntity(@NonNull final LongSparseArray<UnitAndListEntity> _map) {
    if (_map.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      RelationUtil.recursiveFetchLongSparseArray(_map, false, (map) -> {
        __fetchRelationshipUnitListEntityAsorgCalterioDanakCoreDatabaseEntityUnitAndListEntity(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `id`,`listId`,`unitId`,`step`,`level` FROM `UnitListEntity` WHERE `id` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    // The true argument matters here because this cursor is walked twice, once to gather keys and
    // once to build items.
    final Cursor _cursor = DBUtil.query(__db, _stmt, true, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "id");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfListId = 1;
      final int _cursorIndexOfUnitId = 2;
      final int _cursorIndexOfStep = 3;
      final int _cursorIndexOfLevel = 4;
      // Unit ids are strings and list ids are longs, so the two key sets use a HashMap and a
      // LongSparseArray.
      final HashMap<String, UnitEntity> _collectionUnit = new HashMap<String, UnitEntity>();
      final LongSparseArray<ListEntity> _collectionList = new LongSparseArray<ListEntity>();
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        if (_cursor.isNull(_cursorIndexOfUnitId)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(_cursorIndexOfUnitId);
        }
        // A null unitId is left out of the key set; the same row later fails the unit null check.
        if (_tmpKey != null) {
          _collectionUnit.put(_tmpKey, null);
        }
        final long _tmpKey_1;
        _tmpKey_1 = _cursor.getLong(_cursorIndexOfListId);
        _collectionList.put(_tmpKey_1, null);
      }
      // Rewinds so the second loop builds items from the same rows after both nested lookups have
      // filled their maps.
      _cursor.moveToPosition(-1);
      // Units and lists are loaded before any item is built, so each row below only reads from the
      // filled maps.
      __fetchRelationshipUnitEntityAsorgCalterioDanakCoreDatabaseEntityUnitEntity(_collectionUnit);
      __fetchRelationshipListEntityAsorgCalterioDanakCoreDatabaseEntityListEntity(_collectionList);
      // Second pass keyed by the unit-list id column; rows for ids not asked for are skipped.
      while (_cursor.moveToNext()) {
        final long _tmpKey_2;
        _tmpKey_2 = _cursor.getLong(_itemKeyIndex);
        if (_map.containsKey(_tmpKey_2)) {
          final UnitAndListEntity _item_1;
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
          _tmpUnitList.id = _cursor.getLong(_cursorIndexOfId);
          final UnitEntity _tmpUnit;
          final String _tmpKey_3;
          if (_cursor.isNull(_cursorIndexOfUnitId)) {
            _tmpKey_3 = null;
          } else {
            _tmpKey_3 = _cursor.getString(_cursorIndexOfUnitId);
          }
          // A row with a null unitId, or one whose unit was not found, throws, so every
          // UnitAndListEntity holds a non-null unit.
          if (_tmpKey_3 != null) {
            _tmpUnit = _collectionUnit.get(_tmpKey_3);
          } else {
            _tmpUnit = null;
          }
          if (_tmpUnit == null) {
            throw new IllegalStateException("Relationship item 'unit' was expected to be NON-NULL but is NULL in @Relation involving a parent column named 'unitId' and entityColumn named 'id'.");
          }
          final ListEntity _tmpList;
          final long _tmpKey_4;
          _tmpKey_4 = _cursor.getLong(_cursorIndexOfListId);
          _tmpList = _collectionList.get(_tmpKey_4);
          // A listId with no ListEntity row throws in the same way, so every result item also
          // holds a non-null list.
          if (_tmpList == null) {
            throw new IllegalStateException("Relationship item 'list' was expected to be NON-NULL but is NULL in @Relation involving a parent column named 'listId' and entityColumn named 'id'.");
          }
          _item_1 = new UnitAndListEntity(_tmpUnitList,_tmpUnit,_tmpList);
          // Replaces the placeholder null for this id, which the parent query then reads back by
          // unitListId.
          _map.put(_tmpKey_2, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Fills a map keyed by user id with the matching UserEntity, using the same empty-check,
  // batching and single IN query as the list lookup.
  private void __fetchRelationshipUserEntityAsorgCalterioDanakCoreDatabaseEntityUserEntity(@NonNull final LongSparseArray<UserEntity> _map) {
    if (_map.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      RelationUtil.recursiveFetchLongSparseArray(_map, false, (map) -> {
        __fetchRelationshipUserEntityAsorgCalterioDanakCoreDatabaseEntityUserEntity(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `id`,`firstName`,`lastName`,`universalId`,`isArchived` FROM `UserEntity` WHERE `id` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "id");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfFirstName = 1;
      final int _cursorIndexOfLastName = 2;
      final int _cursorIndexOfUniversalId = 3;
      final int _cursorIndexOfIsArchived = 4;
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        if (_map.containsKey(_tmpKey)) {
          final UserEntity _item_1;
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
          // isArchived is read as an int and any nonzero value counts as true.
          _tmpIsArchived = _tmp != 0;
          // id is set after construction because the constructor does not take it.
          _item_1 = new UserEntity(_tmpFirstName,_tmpLastName,_tmpUniversalId,_tmpIsArchived);
          _item_1.id = _cursor.getLong(_cursorIndexOfId);
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Appends every question whose activityId is a key of the map to that key's list; each key
  // already holds a list, so activities without questions keep an empty one.
  private void __fetchRelationshipDiagnosticsQuestionEntityAsorgCalterioDanakCoreDatabaseEntityDiagnosticsQuestionEntity(@NonNull final LongSparseArray<ArrayList<DiagnosticsQuestionEntity>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // The true flag tells the batching helper that map values are collections; each batch is
      // again filled by this method.
      RelationUtil.recursiveFetchLongSparseArray(_map, true, (map) -> {
        __fetchRelationshipDiagnosticsQuestionEntityAsorgCalterioDanakCoreDatabaseEntityDiagnosticsQuestionEntity(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Matched on activityId, not id, because one activity can own many question rows.
    _stringBuilder.append("SELECT `id`,`activityId`,`eventId`,`params`,`correctAnswer`,`result` FROM `DiagnosticsQuestionEntity` WHERE `activityId` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // The key column is activityId, so rows are grouped by the activity they belong to.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "activityId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfActivityId = 1;
      final int _cursorIndexOfEventId = 2;
      final int _cursorIndexOfParams = 3;
      final int _cursorIndexOfCorrectAnswer = 4;
      final int _cursorIndexOfResult = 5;
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        // A null list means the row's activity was not asked for, and the row is skipped.
        final ArrayList<DiagnosticsQuestionEntity> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final DiagnosticsQuestionEntity _item_1;
          final long _tmpActivityId;
          _tmpActivityId = _cursor.getLong(_cursorIndexOfActivityId);
          final String _tmpEventId;
          _tmpEventId = _cursor.getString(_cursorIndexOfEventId);
          final String _tmpParams;
          _tmpParams = _cursor.getString(_cursorIndexOfParams);
          final String _tmpCorrectAnswer;
          _tmpCorrectAnswer = _cursor.getString(_cursorIndexOfCorrectAnswer);
          final DiagnosticsQuestionResultEntity _tmpResult;
          // The stored result text must be one of the listed names, or the mapping throws and the
          // whole unsynced read fails.
          _tmpResult = __DiagnosticsQuestionResultEntity_stringToEnum(_cursor.getString(_cursorIndexOfResult));
          _item_1 = new DiagnosticsQuestionEntity(_tmpActivityId,_tmpEventId,_tmpParams,_tmpCorrectAnswer,_tmpResult);
          _item_1.id = _cursor.getLong(_cursorIndexOfId);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }
}
