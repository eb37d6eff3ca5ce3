/*
 * Supplies the concrete Room database for ApplicationDatabase at schema version 10. It creates the
 * nine tables in a new file, checks an existing file against the expected schema when it opens,
 * and hands out one instance of each of the eight DAO implementations. Room calls createOpenHelper
 * and createInvalidationTracker while it builds the database, and the helper's delegate then
 * drives creation, migration hooks, validation and opening. The CREATE statements, the TableInfo
 * expectations and the tracker's table list all describe one schema, so a change to a table must
 * be made in all three, and in its entity class.
 */
package org.calterio.danak.core.database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.lang.Class;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.calterio.danak.core.database.dao.DiagnosticsActivityDAO;
import org.calterio.danak.core.database.dao.DiagnosticsActivityDAO_Impl;
import org.calterio.danak.core.database.dao.ListDAO;
import org.calterio.danak.core.database.dao.ListDAO_Impl;
import org.calterio.danak.core.database.dao.RemedialUnitDAO;
import org.calterio.danak.core.database.dao.RemedialUnitDAO_Impl;
import org.calterio.danak.core.database.dao.UnitDAO;
import org.calterio.danak.core.database.dao.UnitDAO_Impl;
import org.calterio.danak.core.database.dao.UnitListDAO;
import org.calterio.danak.core.database.dao.UnitListDAO_Impl;
import org.calterio.danak.core.database.dao.UserActivityDAO;
import org.calterio.danak.core.database.dao.UserActivityDAO_Impl;
import org.calterio.danak.core.database.dao.UserDAO;
import org.calterio.danak.core.database.dao.UserDAO_Impl;
import org.calterio.danak.core.database.dao.UserPenaltyDAO;
import org.calterio.danak.core.database.dao.UserPenaltyDAO_Impl;

/**
 * Room's implementation of ApplicationDatabase, written by hand in the shape room-compiler 2.6.1
 * generates, because no annotation processor runs in this build. The identity hash is the MD5 of
 * the CREATE statements below, so it changes whenever the schema written here changes.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ApplicationDatabase_Impl extends ApplicationDatabase {
  // Each DAO field is set once by its getter and then read without locking; volatile lets a thread
  // that skips the lock see a DAO that another thread built fully.
  private volatile DiagnosticsActivityDAO _diagnosticsActivityDAO;

  private volatile ListDAO _listDAO;

  private volatile RemedialUnitDAO _remedialUnitDAO;

  private volatile UnitDAO _unitDAO;

  private volatile UnitListDAO _unitListDAO;

  private volatile UserActivityDAO _userActivityDAO;

  private volatile UserDAO _userDAO;

  private volatile UserPenaltyDAO _userPenaltyDAO;

  // Room calls this once while it builds the database. The returned helper opens the file only
  // when it is first used, and only then does the callback below create, migrate, validate or open
  // it.
  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // The delegate carries version 10, the same number as @Database, so a file at a lower version
    // goes through migrations and must then pass onValidateSchema. The hash passed at the end is
    // compared with the value stored in room_master_table, so both copies of it in this method
    // must stay equal.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(10) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Runs only for a new file. `order` is quoted because ORDER is an SQL keyword, and
        // AUTOINCREMENT keeps SQLite from reusing the id of a deleted row.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ListEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `presenterName` TEXT, `persianName` TEXT, `order` INTEGER NOT NULL, `sessionUnitCount` INTEGER NOT NULL, `token` TEXT, `type` TEXT)");
        // SQLite treats NULLs as distinct, so many rows may have a NULL name. A second row with
        // the same non-null name, such as two lists with one name, breaks the constraint.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_ListEntity_name` ON `ListEntity` (`name`)");
        // The text key is the target of RemedialUnitEntity.unitId; every other column is nullable
        // TEXT.
        db.execSQL("CREATE TABLE IF NOT EXISTS `UnitEntity` (`id` TEXT NOT NULL, `catAudio` TEXT, `lang` TEXT, `awardStar` TEXT, `passThreshold` TEXT, `config` TEXT, `ubIndex` TEXT, `params` TEXT, `icon` TEXT, `duration` TEXT, `showBack` TEXT, `target` TEXT, PRIMARY KEY(`id`))");
        // listId and unitId carry no foreign keys, so SQLite does not check them against
        // ListEntity or UnitEntity.
        db.execSQL("CREATE TABLE IF NOT EXISTS `UnitListEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `listId` INTEGER NOT NULL, `unitId` TEXT, `step` INTEGER NOT NULL, `level` INTEGER NOT NULL)");
        // The other tables refer to users by this id. With foreign keys on, deleting a user
        // cascades to RemedialUnitEntity and UserPenaltyEntity, but the delete is refused while a
        // UserActivityEntity row still names that user.
        db.execSQL("CREATE TABLE IF NOT EXISTS `UserEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `firstName` TEXT NOT NULL, `lastName` TEXT NOT NULL, `universalId` INTEGER, `isArchived` INTEGER NOT NULL)");
        // Both keys are NO ACTION, so deleting a user or unit-list row that an activity still
        // names fails at the end of the statement, unless the check is deferred as in
        // clearAllTables.
        db.execSQL("CREATE TABLE IF NOT EXISTS `UserActivityEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` INTEGER NOT NULL, `unitListId` INTEGER NOT NULL, `timeStamp` INTEGER NOT NULL, `isTimestampReliable` INTEGER NOT NULL, `skipped` INTEGER NOT NULL, `timeSpent` INTEGER, FOREIGN KEY(`userId`) REFERENCES `UserEntity`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`unitListId`) REFERENCES `UnitListEntity`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        // No foreign keys are declared here, so userId and unitListId are not checked.
        // serverSyncTimestamp is the only column that may be null.
        db.execSQL("CREATE TABLE IF NOT EXISTS `DiagnosticsActivityEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` INTEGER NOT NULL, `unitListId` INTEGER NOT NULL, `totalQuestionsCount` INTEGER NOT NULL, `wrongAnswersCount` INTEGER NOT NULL, `doneTimestamp` INTEGER NOT NULL, `serverSyncTimestamp` INTEGER, `isDoneTimestampReliable` INTEGER NOT NULL)");
        // Every column is NOT NULL, so SQLite refuses an insert with a null eventId, params,
        // correctAnswer or result. activityId is not a declared foreign key.
        db.execSQL("CREATE TABLE IF NOT EXISTS `DiagnosticsQuestionEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `activityId` INTEGER NOT NULL, `eventId` TEXT NOT NULL, `params` TEXT NOT NULL, `correctAnswer` TEXT NOT NULL, `result` TEXT NOT NULL)");
        // All three keys use ON DELETE CASCADE. Deleting the unit with id "a1", for example, also
        // deletes every RemedialUnitEntity row whose unitId is "a1", and the same holds for users
        // and lists.
        db.execSQL("CREATE TABLE IF NOT EXISTS `RemedialUnitEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` INTEGER NOT NULL, `listId` INTEGER NOT NULL, `unitId` TEXT NOT NULL, `doneTimeStamp` INTEGER, FOREIGN KEY(`userId`) REFERENCES `UserEntity`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`listId`) REFERENCES `ListEntity`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`unitId`) REFERENCES `UnitEntity`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Unlike the other integer keys, this one has no AUTOINCREMENT. The cascade on userId
        // removes penalty rows together with their user.
        db.execSQL("CREATE TABLE IF NOT EXISTS `UserPenaltyEntity` (`id` INTEGER NOT NULL, `userId` INTEGER NOT NULL, `penalized` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`userId`) REFERENCES `UserEntity`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Room's bookkeeping table. RoomOpenHelper reads its single row on each later open and
        // compares the stored hash with the one passed to its constructor.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row at the fixed id, even if this statement runs more
        // than once.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '0d4b39a1ea09a94627f1b11b68b4b3ea')");
      }

      // Room calls this when it drops the database instead of migrating it, and then calls
      // createAllTables. Every table created above therefore needs its DROP here, or the old table
      // is kept and CREATE TABLE IF NOT EXISTS skips it.
      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `ListEntity`");
        db.execSQL("DROP TABLE IF EXISTS `UnitEntity`");
        db.execSQL("DROP TABLE IF EXISTS `UnitListEntity`");
        db.execSQL("DROP TABLE IF EXISTS `UserEntity`");
        db.execSQL("DROP TABLE IF EXISTS `UserActivityEntity`");
        db.execSQL("DROP TABLE IF EXISTS `DiagnosticsActivityEntity`");
        db.execSQL("DROP TABLE IF EXISTS `DiagnosticsQuestionEntity`");
        db.execSQL("DROP TABLE IF EXISTS `RemedialUnitEntity`");
        db.execSQL("DROP TABLE IF EXISTS `UserPenaltyEntity`");
        // The list is copied to a local before the loop, and it may be null when no callbacks were
        // registered.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      // Runs once, after createAllTables, for a new file only. It just forwards to the registered
      // callbacks, so a callback can seed data during creation.
      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // Runs on every open, after creation or after migration and validation. mDatabase is set
        // first because the invalidation tracker and RoomDatabase methods use it.
        mDatabase = db;
        db.execSQL("PRAGMA foreign_keys = ON");
        // Sets up tracking on this connection for the tables listed in createInvalidationTracker,
        // so writes through the DAOs reach their observers.
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        // Runs before any migration and drops Room's full-text sync triggers if the file has any.
        // This schema has no FTS tables, so onPostMigrate has nothing to rebuild.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      // Called for an existing file after its migrations. Each table's expected columns, foreign
      // keys and indices are compared with what TableInfo.read finds in the file, and the first
      // mismatch ends the check.
      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase db) {
        // Column arguments are name, SQL type, NOT NULL, position in the primary key (0 when not
        // part of it), default value and origin. The map capacity is the column count, 8 here.
        final HashMap<String, TableInfo.Column> _columnsListEntity = new HashMap<String, TableInfo.Column>(8);
        _columnsListEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListEntity.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListEntity.put("presenterName", new TableInfo.Column("presenterName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListEntity.put("persianName", new TableInfo.Column("persianName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The map uses the bare name order; backticks are needed only in SQL text.
        _columnsListEntity.put("order", new TableInfo.Column("order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListEntity.put("sessionUnitCount", new TableInfo.Column("sessionUnitCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListEntity.put("token", new TableInfo.Column("token", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListEntity.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysListEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesListEntity = new HashSet<TableInfo.Index>(1);
        // The expected index must match the CREATE INDEX above in name, uniqueness, column and
        // sort order.
        _indicesListEntity.add(new TableInfo.Index("index_ListEntity_name", true, Arrays.asList("name"), Arrays.asList("ASC")));
        final TableInfo _infoListEntity = new TableInfo("ListEntity", _columnsListEntity, _foreignKeysListEntity, _indicesListEntity);
        // TableInfo.equals compares the name, the columns, the foreign keys and the indices. A
        // file whose ListEntity lacks the token column, for example, makes this comparison false.
        final TableInfo _existingListEntity = TableInfo.read(db, "ListEntity");
        if (!_infoListEntity.equals(_existingListEntity)) {
          // A false result makes Room stop opening the database and report this text, which shows
          // the expected and the found table side by side.
          return new RoomOpenHelper.ValidationResult(false, "ListEntity(org.calterio.danak.core.database.entity.ListEntity).\n"
                  + " Expected:\n" + _infoListEntity + "\n"
                  + " Found:\n" + _existingListEntity);
        }
        final HashMap<String, TableInfo.Column> _columnsUnitEntity = new HashMap<String, TableInfo.Column>(12);
        // A TEXT key with NOT NULL true and key position 1, matching `id` TEXT NOT NULL with
        // PRIMARY KEY(`id`).
        _columnsUnitEntity.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnitEntity.put("catAudio", new TableInfo.Column("catAudio", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnitEntity.put("lang", new TableInfo.Column("lang", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnitEntity.put("awardStar", new TableInfo.Column("awardStar", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnitEntity.put("passThreshold", new TableInfo.Column("passThreshold", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnitEntity.put("config", new TableInfo.Column("config", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnitEntity.put("ubIndex", new TableInfo.Column("ubIndex", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnitEntity.put("params", new TableInfo.Column("params", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnitEntity.put("icon", new TableInfo.Column("icon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnitEntity.put("duration", new TableInfo.Column("duration", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnitEntity.put("showBack", new TableInfo.Column("showBack", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnitEntity.put("target", new TableInfo.Column("target", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUnitEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUnitEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUnitEntity = new TableInfo("UnitEntity", _columnsUnitEntity, _foreignKeysUnitEntity, _indicesUnitEntity);
        final TableInfo _existingUnitEntity = TableInfo.read(db, "UnitEntity");
        if (!_infoUnitEntity.equals(_existingUnitEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "UnitEntity(org.calterio.danak.core.database.entity.UnitEntity).\n"
                  + " Expected:\n" + _infoUnitEntity + "\n"
                  + " Found:\n" + _existingUnitEntity);
        }
        // The sets of foreign keys and indices are empty, so a file that has either of them on
        // this table fails the check.
        final HashMap<String, TableInfo.Column> _columnsUnitListEntity = new HashMap<String, TableInfo.Column>(5);
        _columnsUnitListEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnitListEntity.put("listId", new TableInfo.Column("listId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // unitId is the only column here with false as its NOT NULL flag.
        _columnsUnitListEntity.put("unitId", new TableInfo.Column("unitId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnitListEntity.put("step", new TableInfo.Column("step", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnitListEntity.put("level", new TableInfo.Column("level", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUnitListEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUnitListEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUnitListEntity = new TableInfo("UnitListEntity", _columnsUnitListEntity, _foreignKeysUnitListEntity, _indicesUnitListEntity);
        final TableInfo _existingUnitListEntity = TableInfo.read(db, "UnitListEntity");
        if (!_infoUnitListEntity.equals(_existingUnitListEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "UnitListEntity(org.calterio.danak.core.database.entity.UnitListEntity).\n"
                  + " Expected:\n" + _infoUnitListEntity + "\n"
                  + " Found:\n" + _existingUnitListEntity);
        }
        // firstName and lastName are NOT NULL and universalId may be null, as in the CREATE
        // statement; a file that differs in any one flag fails.
        final HashMap<String, TableInfo.Column> _columnsUserEntity = new HashMap<String, TableInfo.Column>(5);
        _columnsUserEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserEntity.put("firstName", new TableInfo.Column("firstName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserEntity.put("lastName", new TableInfo.Column("lastName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserEntity.put("universalId", new TableInfo.Column("universalId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserEntity.put("isArchived", new TableInfo.Column("isArchived", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserEntity = new TableInfo("UserEntity", _columnsUserEntity, _foreignKeysUserEntity, _indicesUserEntity);
        final TableInfo _existingUserEntity = TableInfo.read(db, "UserEntity");
        if (!_infoUserEntity.equals(_existingUserEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "UserEntity(org.calterio.danak.core.database.entity.UserEntity).\n"
                  + " Expected:\n" + _infoUserEntity + "\n"
                  + " Found:\n" + _existingUserEntity);
        }
        final HashMap<String, TableInfo.Column> _columnsUserActivityEntity = new HashMap<String, TableInfo.Column>(7);
        _columnsUserActivityEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserActivityEntity.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserActivityEntity.put("unitListId", new TableInfo.Column("unitListId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserActivityEntity.put("timeStamp", new TableInfo.Column("timeStamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserActivityEntity.put("isTimestampReliable", new TableInfo.Column("isTimestampReliable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserActivityEntity.put("skipped", new TableInfo.Column("skipped", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserActivityEntity.put("timeSpent", new TableInfo.Column("timeSpent", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserActivityEntity = new HashSet<TableInfo.ForeignKey>(2);
        // ForeignKey arguments are the referenced table, ON DELETE, ON UPDATE, the local columns
        // and the referenced columns. Both keys here are NO ACTION for both actions.
        _foreignKeysUserActivityEntity.add(new TableInfo.ForeignKey("UserEntity", "NO ACTION", "NO ACTION", Arrays.asList("userId"), Arrays.asList("id")));
        _foreignKeysUserActivityEntity.add(new TableInfo.ForeignKey("UnitListEntity", "NO ACTION", "NO ACTION", Arrays.asList("unitListId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesUserActivityEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserActivityEntity = new TableInfo("UserActivityEntity", _columnsUserActivityEntity, _foreignKeysUserActivityEntity, _indicesUserActivityEntity);
        final TableInfo _existingUserActivityEntity = TableInfo.read(db, "UserActivityEntity");
        if (!_infoUserActivityEntity.equals(_existingUserActivityEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "UserActivityEntity(org.calterio.danak.core.database.entity.UserActivityEntity).\n"
                  + " Expected:\n" + _infoUserActivityEntity + "\n"
                  + " Found:\n" + _existingUserActivityEntity);
        }
        // Eight columns, and no foreign keys or indices. Among the timestamps, only
        // serverSyncTimestamp is nullable.
        final HashMap<String, TableInfo.Column> _columnsDiagnosticsActivityEntity = new HashMap<String, TableInfo.Column>(8);
        _columnsDiagnosticsActivityEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDiagnosticsActivityEntity.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDiagnosticsActivityEntity.put("unitListId", new TableInfo.Column("unitListId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDiagnosticsActivityEntity.put("totalQuestionsCount", new TableInfo.Column("totalQuestionsCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDiagnosticsActivityEntity.put("wrongAnswersCount", new TableInfo.Column("wrongAnswersCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDiagnosticsActivityEntity.put("doneTimestamp", new TableInfo.Column("doneTimestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDiagnosticsActivityEntity.put("serverSyncTimestamp", new TableInfo.Column("serverSyncTimestamp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDiagnosticsActivityEntity.put("isDoneTimestampReliable", new TableInfo.Column("isDoneTimestampReliable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDiagnosticsActivityEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDiagnosticsActivityEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDiagnosticsActivityEntity = new TableInfo("DiagnosticsActivityEntity", _columnsDiagnosticsActivityEntity, _foreignKeysDiagnosticsActivityEntity, _indicesDiagnosticsActivityEntity);
        final TableInfo _existingDiagnosticsActivityEntity = TableInfo.read(db, "DiagnosticsActivityEntity");
        if (!_infoDiagnosticsActivityEntity.equals(_existingDiagnosticsActivityEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "DiagnosticsActivityEntity(org.calterio.danak.core.database.entity.DiagnosticsActivityEntity).\n"
                  + " Expected:\n" + _infoDiagnosticsActivityEntity + "\n"
                  + " Found:\n" + _existingDiagnosticsActivityEntity);
        }
        // Every column has true as its NOT NULL flag, matching the CREATE statement where each
        // column is NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsDiagnosticsQuestionEntity = new HashMap<String, TableInfo.Column>(6);
        _columnsDiagnosticsQuestionEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDiagnosticsQuestionEntity.put("activityId", new TableInfo.Column("activityId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDiagnosticsQuestionEntity.put("eventId", new TableInfo.Column("eventId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDiagnosticsQuestionEntity.put("params", new TableInfo.Column("params", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDiagnosticsQuestionEntity.put("correctAnswer", new TableInfo.Column("correctAnswer", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDiagnosticsQuestionEntity.put("result", new TableInfo.Column("result", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDiagnosticsQuestionEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDiagnosticsQuestionEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDiagnosticsQuestionEntity = new TableInfo("DiagnosticsQuestionEntity", _columnsDiagnosticsQuestionEntity, _foreignKeysDiagnosticsQuestionEntity, _indicesDiagnosticsQuestionEntity);
        final TableInfo _existingDiagnosticsQuestionEntity = TableInfo.read(db, "DiagnosticsQuestionEntity");
        if (!_infoDiagnosticsQuestionEntity.equals(_existingDiagnosticsQuestionEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "DiagnosticsQuestionEntity(org.calterio.danak.core.database.entity.DiagnosticsQuestionEntity).\n"
                  + " Expected:\n" + _infoDiagnosticsQuestionEntity + "\n"
                  + " Found:\n" + _existingDiagnosticsQuestionEntity);
        }
        final HashMap<String, TableInfo.Column> _columnsRemedialUnitEntity = new HashMap<String, TableInfo.Column>(5);
        _columnsRemedialUnitEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemedialUnitEntity.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemedialUnitEntity.put("listId", new TableInfo.Column("listId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemedialUnitEntity.put("unitId", new TableInfo.Column("unitId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemedialUnitEntity.put("doneTimeStamp", new TableInfo.Column("doneTimeStamp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRemedialUnitEntity = new HashSet<TableInfo.ForeignKey>(3);
        // The second argument, ON DELETE, is CASCADE and the third, ON UPDATE, is NO ACTION.
        // Swapping them would no longer match the file and the check would fail.
        _foreignKeysRemedialUnitEntity.add(new TableInfo.ForeignKey("UserEntity", "CASCADE", "NO ACTION", Arrays.asList("userId"), Arrays.asList("id")));
        _foreignKeysRemedialUnitEntity.add(new TableInfo.ForeignKey("ListEntity", "CASCADE", "NO ACTION", Arrays.asList("listId"), Arrays.asList("id")));
        _foreignKeysRemedialUnitEntity.add(new TableInfo.ForeignKey("UnitEntity", "CASCADE", "NO ACTION", Arrays.asList("unitId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesRemedialUnitEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRemedialUnitEntity = new TableInfo("RemedialUnitEntity", _columnsRemedialUnitEntity, _foreignKeysRemedialUnitEntity, _indicesRemedialUnitEntity);
        final TableInfo _existingRemedialUnitEntity = TableInfo.read(db, "RemedialUnitEntity");
        if (!_infoRemedialUnitEntity.equals(_existingRemedialUnitEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "RemedialUnitEntity(org.calterio.danak.core.database.entity.RemedialUnitEntity).\n"
                  + " Expected:\n" + _infoRemedialUnitEntity + "\n"
                  + " Found:\n" + _existingRemedialUnitEntity);
        }
        final HashMap<String, TableInfo.Column> _columnsUserPenaltyEntity = new HashMap<String, TableInfo.Column>(3);
        // TableInfo does not record AUTOINCREMENT, so this expectation would not tell a key with
        // it from a key without it.
        _columnsUserPenaltyEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserPenaltyEntity.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserPenaltyEntity.put("penalized", new TableInfo.Column("penalized", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserPenaltyEntity = new HashSet<TableInfo.ForeignKey>(1);
        // A single cascading key to UserEntity, so removing a user also removes its penalty rows.
        _foreignKeysUserPenaltyEntity.add(new TableInfo.ForeignKey("UserEntity", "CASCADE", "NO ACTION", Arrays.asList("userId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesUserPenaltyEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserPenaltyEntity = new TableInfo("UserPenaltyEntity", _columnsUserPenaltyEntity, _foreignKeysUserPenaltyEntity, _indicesUserPenaltyEntity);
        final TableInfo _existingUserPenaltyEntity = TableInfo.read(db, "UserPenaltyEntity");
        if (!_infoUserPenaltyEntity.equals(_existingUserPenaltyEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "UserPenaltyEntity(org.calterio.danak.core.database.entity.UserPenaltyEntity).\n"
                  + " Expected:\n" + _infoUserPenaltyEntity + "\n"
                  + " Found:\n" + _existingUserPenaltyEntity);
        }
        // All nine tables matched. After a migration, RoomOpenHelper then writes the identity
        // hash, and onOpen runs.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "0d4b39a1ea09a94627f1b11b68b4b3ea");
    // config.name is the file name given to the builder. The callback above receives the create,
    // upgrade and open events from this helper.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // The factory from the configuration picks the SQLite implementation. Building the helper here
    // does not open the file yet.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // There are no shadow tables or views, so both maps are empty. The nine names must be the
    // table names from createAllTables, and an observer that names any other table is rejected.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "ListEntity","UnitEntity","UnitListEntity","UserEntity","UserActivityEntity","DiagnosticsActivityEntity","DiagnosticsQuestionEntity","RemedialUnitEntity","UserPenaltyEntity");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // defer_foreign_keys is used from API 21 (LOLLIPOP). Older versions turn foreign keys off
    // instead, and that has to happen before the transaction because SQLite ignores foreign_keys
    // changes inside one.
    boolean _supportsDeferForeignKeys = android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP;
    try {
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = FALSE");
      }
      super.beginTransaction();
      if (_supportsDeferForeignKeys) {
        // Foreign key checks wait until commit, so the tables may be emptied in any order. By then
        // every table is empty, and no reference is left to fail.
        _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      }
      _db.execSQL("DELETE FROM `ListEntity`");
      _db.execSQL("DELETE FROM `UnitEntity`");
      _db.execSQL("DELETE FROM `UnitListEntity`");
      _db.execSQL("DELETE FROM `UserEntity`");
      _db.execSQL("DELETE FROM `UserActivityEntity`");
      _db.execSQL("DELETE FROM `DiagnosticsActivityEntity`");
      _db.execSQL("DELETE FROM `DiagnosticsQuestionEntity`");
      _db.execSQL("DELETE FROM `RemedialUnitEntity`");
      _db.execSQL("DELETE FROM `UserPenaltyEntity`");
      // Without this call, endTransaction rolls every DELETE back.
      super.setTransactionSuccessful();
    } finally {
      // Runs even when a DELETE throws, so the transaction is always ended and, on older versions,
      // foreign keys are switched back on.
      super.endTransaction();
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = TRUE");
      }
      // The full checkpoint copies the write-ahead log into the main file so that VACUUM can
      // shrink it. The cursor is closed at once because only the side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM fails inside a transaction, so it is skipped while the caller still holds an outer
      // one.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the converter classes its implementation needs. Room checks this
    // map against the converters given to the builder and fails when one is missing.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(DiagnosticsActivityDAO.class, DiagnosticsActivityDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(ListDAO.class, ListDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(RemedialUnitDAO.class, RemedialUnitDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(UnitDAO.class, UnitDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(UnitListDAO.class, UnitListDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(UserActivityDAO.class, UserActivityDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(UserDAO.class, UserDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(UserPenaltyDAO.class, UserPenaltyDAO_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No specs are needed, because no automatic migrations are declared.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // The list is empty, so every step from an older version up to 10 must come from a Migration
    // given to the builder, such as the MIGRATION_x_y fields of ApplicationDatabase. A missing
    // step makes opening fail unless destructive fallback is allowed.
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public DiagnosticsActivityDAO diagnosticsActivityDAO() {
    // The fast path takes no lock once the field is set, and volatile makes the fully built DAO
    // visible here.
    if (_diagnosticsActivityDAO != null) {
      return _diagnosticsActivityDAO;
    } else {
      // The lock is the database itself. The second null check keeps two threads that both saw
      // null from building two DAOs.
      synchronized(this) {
        if(_diagnosticsActivityDAO == null) {
          // The DAO receives this database, so its queries run through the same open helper and
          // invalidation tracker.
          _diagnosticsActivityDAO = new DiagnosticsActivityDAO_Impl(this);
        }
        return _diagnosticsActivityDAO;
      }
    }
  }

  // Uses the same lazy, locked creation as diagnosticsActivityDAO, so every call returns one
  // shared instance.
  @Override
  public ListDAO listDAO() {
    if (_listDAO != null) {
      return _listDAO;
    } else {
      synchronized(this) {
        if(_listDAO == null) {
          _listDAO = new ListDAO_Impl(this);
        }
        return _listDAO;
      }
    }
  }

  @Override
  public RemedialUnitDAO remedialUnitDAO() {
    if (_remedialUnitDAO != null) {
      return _remedialUnitDAO;
    } else {
      synchronized(this) {
        if(_remedialUnitDAO == null) {
          _remedialUnitDAO = new RemedialUnitDAO_Impl(this);
        }
        return _remedialUnitDAO;
      }
    }
  }

  @Override
  public UnitDAO unitDAO() {
    if (_unitDAO != null) {
      return _unitDAO;
    } else {
      synchronized(this) {
        if(_unitDAO == null) {
          _unitDAO = new UnitDAO_Impl(this);
        }
        return _unitDAO;
      }
    }
  }

  @Override
  public UnitListDAO unitListDAO() {
    if (_unitListDAO != null) {
      return _unitListDAO;
    } else {
      synchronized(this) {
        if(_unitListDAO == null) {
          _unitListDAO = new UnitListDAO_Impl(this);
        }
        return _unitListDAO;
      }
    }
  }

  @Override
  public UserActivityDAO userActivityDAO() {
    if (_userActivityDAO != null) {
      return _userActivityDAO;
    } else {
      synchronized(this) {
        if(_userActivityDAO == null) {
          _userActivityDAO = new UserActivityDAO_Impl(this);
        }
        return _userActivityDAO;
      }
    }
  }

  @Override
  public UserDAO userDAO() {
    if (_userDAO != null) {
      return _userDAO;
    } else {
      synchronized(this) {
        if(_userDAO == null) {
          _userDAO = new UserDAO_Impl(this);
        }
        return _userDAO;
      }
    }
  }

  // All eight getters lock on this database, so while one DAO is being built, another getter that
  // also finds its field null waits for it.
  @Override
  public UserPenaltyDAO userPenaltyDAO() {
    if (_userPenaltyDAO != null) {
      return _userPenaltyDAO;
    } else {
      synchronized(this) {
        if(_userPenaltyDAO == null) {
          _userPenaltyDAO = new UserPenaltyDAO_Impl(this);
        }
        return _userPenaltyDAO;
      }
    }
  }
}
