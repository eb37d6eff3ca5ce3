/*
 * Stores remedial-unit rows through Room. The constructor builds one insertion adapter on the
 * given database, and insertRemedialUnits runs that adapter over a whole list inside a single
 * transaction on Room's coroutine executor, suspending the caller until it finishes.
 */
package org.calterio.danak.core.database.dao;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.lang.Class;
import java.lang.Exception;
import java.lang.Object;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import org.calterio.danak.core.database.entity.RemedialUnitEntity;

/**
 * Room's implementation of RemedialUnitDAO, written by hand in the shape room-compiler 2.6.1 generates,
 * because no annotation processor runs in this build. The queries are the DAO's own.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class RemedialUnitDAO_Impl implements RemedialUnitDAO {
  private final RoomDatabase __db;

  // Built once in the constructor and reused on every call; it supplies the SQL text and binds one
  // entity's fields to the placeholders for each row.
  private final EntityInsertionAdapter<RemedialUnitEntity> __insertionAdapterOfRemedialUnitEntity;

  public RemedialUnitDAO_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRemedialUnitEntity = new EntityInsertionAdapter<RemedialUnitEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR IGNORE skips any row that breaks a table constraint and goes on inserting the rest.
        // nullif turns a bound id of 0 into NULL, so an entity with id 0 is inserted with a NULL
        // id rather than 0.
        return "INSERT OR IGNORE INTO `RemedialUnitEntity` (`id`,`userId`,`listId`,`unitId`,`doneTimeStamp`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final RemedialUnitEntity entity) {
        // Placeholder numbers follow the column list in the query: 1 id, 2 userId, 3 listId, 4
        // unitId, 5 doneTimeStamp.
        statement.bindLong(1, entity.id);
        statement.bindLong(2, entity.userId);
        statement.bindLong(3, entity.listId);
        statement.bindString(4, entity.unitId);
        // A null doneTimeStamp is stored as SQL NULL; unitId is bound with no null check.
        if (entity.doneTimeStamp == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, entity.doneTimeStamp);
        }
      }
    };
  }

  @Override
  public Object insertRemedialUnits(final List<? extends RemedialUnitEntity> remedialUnits, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // If any insert throws, setTransactionSuccessful is skipped and endTransaction rolls back
        // every row of this call. An empty list commits an empty transaction.
        __db.beginTransaction();
        try {
          __insertionAdapterOfRemedialUnitEntity.insert(remedialUnits);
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
