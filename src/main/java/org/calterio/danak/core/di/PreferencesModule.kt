/*
 * Creates the app-wide PreferencesManager once and exposes five of its sub-managers as singletons,
 * each read from that manager's properties. Every sub-manager provider takes PreferencesManager as
 * a parameter, so Hilt runs providePreferencesManager first, and createInstance has run before any
 * sub-manager is handed out.
 */
package org.calterio.danak.core.di

import android.content.Context
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import org.calterio.danak.core.cache.AppVersionExtraDataManager
import org.calterio.danak.core.cache.AssetsExtraDataManager
import org.calterio.danak.core.cache.DeviceExtraDataManager
import org.calterio.danak.core.cache.PlayZoneMediaManager
import org.calterio.danak.core.cache.PreferencesManager
import org.calterio.danak.core.cache.UnitExtraDataManager

@Module
@InstallIn(SingletonComponent::class)
object PreferencesModule {
    
    @Provides
    @Singleton
    fun providePreferencesManager(
        @ApplicationContext context: Context
    ): PreferencesManager {
        // createInstance must come before getInstance so the static instance exists when read;
        // because this provider is @Singleton, Hilt performs this pair only once.
        PreferencesManager.createInstance(context)
        return PreferencesManager.getInstance()
    }
    
    @Provides
    @Singleton
    fun provideAppVersionExtraDataManager(
        preferencesManager: PreferencesManager
    ): AppVersionExtraDataManager {
        return preferencesManager.appVersionExtraDataManager
    }
    
    @Provides
    @Singleton
    fun provideAssetsExtraDataManager(
        preferencesManager: PreferencesManager
    ): AssetsExtraDataManager {
        return preferencesManager.assetsExtraDataManager
    }
    
    @Provides
    @Singleton
    fun provideDeviceExtraDataManager(
        preferencesManager: PreferencesManager
    ): DeviceExtraDataManager {
        return preferencesManager.deviceExtraDataManager
    }
    
    @Provides
    @Singleton
    fun providePlayZoneMediaManager(
        preferencesManager: PreferencesManager
    ): PlayZoneMediaManager {
        return preferencesManager.playZoneMediaManager
    }
    
    @Provides
    @Singleton
    fun provideUnitExtraDataManager(
        preferencesManager: PreferencesManager
    ): UnitExtraDataManager {
        return preferencesManager.unitExtraDataManager
    }
}
