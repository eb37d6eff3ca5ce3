/*
 * Provides one Room ApplicationDatabase, stored under the name "danak_db", and hands out each DAO
 * by calling the matching accessor on it. Every DAO provider takes that database as a parameter,
 * so all DAOs are backed by the same instance. Schema upgrades rely only on the migrations
 * registered here, because no destructive fallback is set.
 */
package org.calterio.danak.core.di

import android.content.Context
import androidx.room.Room
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import org.calterio.danak.core.database.ApplicationDatabase
import org.calterio.danak.core.database.dao.DiagnosticsActivityDAO
import org.calterio.danak.core.database.dao.ListDAO
import org.calterio.danak.core.database.dao.RemedialUnitDAO
import org.calterio.danak.core.database.dao.UnitDAO
import org.calterio.danak.core.database.dao.UnitListDAO
import org.calterio.danak.core.database.dao.UserActivityDAO
import org.calterio.danak.core.database.dao.UserDAO
import org.calterio.danak.core.database.dao.UserPenaltyDAO

@Module
@InstallIn(SingletonComponent::class)
object DatabaseModule {
    
    /**
     * Scoped to SingletonComponent, so Hilt builds this database once per application process; the
     * application context keeps it from holding on to any activity.
     */
    @Provides
    @Singleton
    fun provideApplicationDatabase(
        @ApplicationContext context: Context
    ): ApplicationDatabase {
        // build() does not open the file; Room opens it on first access and chooses migrations by
        // their start and end versions, not by their order in this list. If a stored version has
        // no chain of registered migrations up to the declared version, opening throws. For
        // example, if each migration moves one version as its name shows and 10 is the declared
        // version, a version-4 database runs the last six in turn.
        return Room.databaseBuilder(
            context,
            ApplicationDatabase::class.java,
            "danak_db"
        )
        .addMigrations(
            ApplicationDatabase.MIGRATION_1_2,
            ApplicationDatabase.MIGRATION_2_3,
            ApplicationDatabase.MIGRATION_3_4,
            ApplicationDatabase.MIGRATION_4_5,
            ApplicationDatabase.MIGRATION_5_6,
            ApplicationDatabase.MIGRATION_6_7,
            ApplicationDatabase.MIGRATION_7_8,
            ApplicationDatabase.MIGRATION_8_9,
            ApplicationDatabase.MIGRATION_9_10
        )
        .build()
    }
    
    /**
     * Unscoped: Hilt calls this at each injection, but every call reads from the single database
     * above.
     */
    @Provides
    fun provideDiagnosticsActivityDao(
        applicationDatabase: ApplicationDatabase
    ): DiagnosticsActivityDAO {
        return applicationDatabase.diagnosticsActivityDAO()
    }
    
    @Provides
    fun provideListDao(
        applicationDatabase: ApplicationDatabase
    ): ListDAO {
        return applicationDatabase.listDAO()
    }
    
    @Provides
    fun provideRemedialUnitDao(
        applicationDatabase: ApplicationDatabase
    ): RemedialUnitDAO {
        return applicationDatabase.remedialUnitDAO()
    }
    
    @Provides
    fun provideUnitDao(
        applicationDatabase: ApplicationDatabase
    ): UnitDAO {
        return applicationDatabase.unitDAO()
    }
    
    @Provides
    fun provideUnitListDao(
        applicationDatabase: ApplicationDatabase
    ): UnitListDAO {
        return applicationDatabase.unitListDAO()
    }
    
    @Provides
    fun provideUserActivityDao(
        applicationDatabase: ApplicationDatabase
    ): UserActivityDAO {
        return applicationDatabase.userActivityDAO()
    }
    
    @Provides
    fun provideUserDao(
        applicationDatabase: ApplicationDatabase
    ): UserDAO {
        return applicationDatabase.userDAO()
    }
    
    @Provides
    fun provideUserPenaltyDao(
        applicationDatabase: ApplicationDatabase
    ): UserPenaltyDAO {
        return applicationDatabase.userPenaltyDAO()
    }
}
