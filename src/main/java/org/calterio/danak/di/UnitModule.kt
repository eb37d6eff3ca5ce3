/*
 * Hilt module that builds one app-wide UnitManager from the injected database and a masterlists
 * folder inside the app's private files directory.
 */
package org.calterio.danak.di

import android.content.Context
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import java.io.File
import javax.inject.Singleton
import org.calterio.danak.core.database.ApplicationDatabase
import org.calterio.danak.core.unit.UnitManager

@Module
@InstallIn(SingletonComponent::class)
object UnitModule {

    @Provides
    @Singleton
    fun provideUnitManager(
        @ApplicationContext context: Context,
        database: ApplicationDatabase,
    ): UnitManager = UnitManager(
        database = database,
        masterlistsDirectory = File(context.filesDir, "assets/masterlists"),
    )

}
