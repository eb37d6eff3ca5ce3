/*
 * Declares a Hilt module in the application-wide singleton component. It supplies one
 * AssetService, built from the application context, to every injection site that asks for it.
 */
package org.calterio.danak.di

import android.content.Context
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import org.calterio.danak.core.asset.legacy.dbstorage.AssetService

@Module
@InstallIn(SingletonComponent::class)
object AssetModule {

    @Provides
    @Singleton
    fun provideLegacyAssetService(
        @ApplicationContext context: Context,
    ): AssetService {
        return AssetService(context)
    }
}
