package org.calterio.danak.core.database

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import org.calterio.danak.core.database.dao.DiagnosticsActivityDAO
import org.calterio.danak.core.database.dao.ListDAO
import org.calterio.danak.core.database.dao.RemedialUnitDAO
import org.calterio.danak.core.database.dao.UnitDAO
import org.calterio.danak.core.database.dao.UnitListDAO
import org.calterio.danak.core.database.dao.UserActivityDAO
import org.calterio.danak.core.database.dao.UserDAO
import org.calterio.danak.core.database.dao.UserPenaltyDAO
import org.calterio.danak.core.database.entity.DiagnosticsActivityEntity
import org.calterio.danak.core.database.entity.DiagnosticsQuestionEntity
import org.calterio.danak.core.database.entity.ListEntity
import org.calterio.danak.core.database.entity.RemedialUnitEntity
import org.calterio.danak.core.database.entity.UnitEntity
import org.calterio.danak.core.database.entity.UnitListEntity
import org.calterio.danak.core.database.entity.UserActivityEntity
import org.calterio.danak.core.database.entity.UserEntity
import org.calterio.danak.core.database.entity.UserPenaltyEntity

/**
 * The app's Room database, file "danak_db" (see DatabaseModule). Room finds the implementation,
 * ApplicationDatabase_Impl, by name.
 */
@Database(
    entities = [
        ListEntity::class,
        UnitEntity::class,
        UnitListEntity::class,
        UserEntity::class,
        UserActivityEntity::class,
        DiagnosticsActivityEntity::class,
        DiagnosticsQuestionEntity::class,
        RemedialUnitEntity::class,
        UserPenaltyEntity::class
    ],
    version = 10,
    exportSchema = false
)
abstract class ApplicationDatabase : RoomDatabase() {

    abstract fun diagnosticsActivityDAO(): DiagnosticsActivityDAO

    abstract fun listDAO(): ListDAO

    abstract fun remedialUnitDAO(): RemedialUnitDAO

    abstract fun unitDAO(): UnitDAO

    abstract fun unitListDAO(): UnitListDAO

    abstract fun userActivityDAO(): UserActivityDAO

    abstract fun userDAO(): UserDAO

    abstract fun userPenaltyDAO(): UserPenaltyDAO

    /**
     * The sources record only the version 10 schema (the entities above), not the schemas of
     * versions 1 to 9, so these migrations change nothing. A database from an older version
     * still has to match version 10 after them, or Room's schema check stops the opening.
     */
    private class UnrecordedSchemaMigration(startVersion: Int, endVersion: Int) :
        Migration(startVersion, endVersion) {
        override fun migrate(db: SupportSQLiteDatabase) {
            // No change: the older schema is not known, so none is written here.
        }
    }

    companion object {
        @JvmField
        val MIGRATION_1_2: Migration = UnrecordedSchemaMigration(1, 2)

        @JvmField
        val MIGRATION_2_3: Migration = UnrecordedSchemaMigration(2, 3)

        @JvmField
        val MIGRATION_3_4: Migration = UnrecordedSchemaMigration(3, 4)

        @JvmField
        val MIGRATION_4_5: Migration = UnrecordedSchemaMigration(4, 5)

        @JvmField
        val MIGRATION_5_6: Migration = UnrecordedSchemaMigration(5, 6)

        @JvmField
        val MIGRATION_6_7: Migration = UnrecordedSchemaMigration(6, 7)

        @JvmField
        val MIGRATION_7_8: Migration = UnrecordedSchemaMigration(7, 8)

        @JvmField
        val MIGRATION_8_9: Migration = UnrecordedSchemaMigration(8, 9)

        @JvmField
        val MIGRATION_9_10: Migration = UnrecordedSchemaMigration(9, 10)
    }
}
