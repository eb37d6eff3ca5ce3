/*
 * Tells Hilt which implementation to supply for each repository interface across the app's
 * features, with every binding scoped to the application singleton component. Many features
 * declare interfaces under the same simple name in different packages, so one side of each pair is
 * imported and the other written fully qualified; Dagger keys on the full type, so these never
 * clash. AssetDeliveryRepository is the one type bound twice, told apart only by the
 * @OfflineInstallation and @OnlineInstallation qualifiers. Implementations must be constructible
 * by Dagger on their own, since @Binds supplies no construction code.
 */
package org.calterio.danak.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

import org.calterio.danak.di.qualifiers.OfflineInstallation
import org.calterio.danak.di.qualifiers.OnlineInstallation
import org.calterio.danak.feature.about_us.data.repository.LocalAboutUsRepository
import org.calterio.danak.feature.about_us.domain.repository.AboutUsRepository
import org.calterio.danak.feature.asset_management.data.repository.DeviceStorageAssetDeliveryRepository
import org.calterio.danak.feature.asset_management.data.repository.Http2AssetDeliveryRepository
import org.calterio.danak.feature.asset_management.data.repository.LocalAssetManagementRepository
import org.calterio.danak.feature.asset_management.domain.repository.AssetDeliveryRepository
import org.calterio.danak.feature.asset_management.domain.repository.AssetManagementRepository
import org.calterio.danak.feature.battery.data.repository.LocalBatteryRepository
import org.calterio.danak.feature.battery.domain.repository.BatteryRepository
import org.calterio.danak.feature.explore.data.repository.LocalExploreRepository
import org.calterio.danak.feature.explore.domain.repository.ExploreRepository
import org.calterio.danak.feature.in_app_update.data.repository.RemoteInAppUpdateRepository
import org.calterio.danak.feature.in_app_update.domain.repository.InAppUpdateRepository
import org.calterio.danak.feature.library.data.repository.LocalLibraryRepository
import org.calterio.danak.feature.library.domain.repository.LibraryRepository
import org.calterio.danak.feature.list_management.data.repository.LocalListRepository
import org.calterio.danak.feature.list_management.domain.repository.ListRepository
import org.calterio.danak.feature.media_management.data.repository.LocalMediaManagerRepository
import org.calterio.danak.feature.media_management.domin.repository.MediaManagerRepository
import org.calterio.danak.feature.night.data.repository.LocalNightRepository
import org.calterio.danak.feature.night.domain.repository.NightRepository
import org.calterio.danak.feature.play_zone.data.repository.LocalPlayZoneRepository
import org.calterio.danak.feature.play_zone.domain.repository.PlayZoneRepository
import org.calterio.danak.feature.settings.data.repository.LocalAssetsRepository
import org.calterio.danak.feature.settings.data.repository.LocalUnitRepository
import org.calterio.danak.feature.settings.data.repository.LocalUserListRepository
import org.calterio.danak.feature.settings.domain.repository.AssetsRepository
import org.calterio.danak.feature.settings.domain.repository.UnitRepository
import org.calterio.danak.feature.settings.domain.repository.UserListRepository
import org.calterio.danak.feature.startup.data.repository.LocalStudyRepository
import org.calterio.danak.feature.startup.data.repository.LocalUnitListRepository
import org.calterio.danak.feature.startup.data.repository.LocalUserRepository
import org.calterio.danak.feature.startup.data.repository.RemoteProgressMonitoringRepository
import org.calterio.danak.feature.startup.domain.repository.ProgressMonitoringRepository
import org.calterio.danak.feature.startup.domain.repository.StudyRepository
import org.calterio.danak.feature.startup.domain.repository.UnitListRepository
import org.calterio.danak.feature.startup.domain.repository.UserRepository
import org.calterio.danak.feature.user_management.data.repository.LocalDeviceDataRepository
import org.calterio.danak.feature.user_management.domain.repository.DeviceDataRepository

@Module
@InstallIn(SingletonComponent::class)
abstract class RepositoryModule {
    /**
     * Scope sits on the binding: every request for AboutUsRepository gets one shared
     * LocalAboutUsRepository, while injecting the concrete class directly yields a separate
     * instance unless that class is scoped itself. The same holds for every binding below.
     */
    @Binds
    @Singleton
    abstract fun bindAboutUsRepository(localAboutUsRepository: LocalAboutUsRepository): AboutUsRepository

    /**
     * Asset-management interface of its own feature; the startup feature's same-named interface is
     * bound separately further down to a different implementation.
     */
    @Binds
    @Singleton
    abstract fun bindAssetManagementRepository(localAssetManagementRepository: LocalAssetManagementRepository): AssetManagementRepository

    @Binds
    @Singleton
    @OfflineInstallation
    abstract fun bindOfflineAssetDeliveryRepository(deviceStorageAssetDeliveryRepository: DeviceStorageAssetDeliveryRepository): AssetDeliveryRepository

    @Binds
    @Singleton
    @OnlineInstallation
    abstract fun bindOnlineAssetDeliveryRepository(http2AssetDeliveryRepository: Http2AssetDeliveryRepository): AssetDeliveryRepository

    /**
     * Fully qualified because the startup feature's UserRepository is the imported one; Dagger
     * treats the two as unrelated types, each with its own singleton.
     */
    @Binds
    @Singleton
    abstract fun bindUserRepository(localUserRepository: org.calterio.danak.feature.user_management.data.repository.LocalUserRepository): org.calterio.danak.feature.user_management.domain.repository.UserRepository

    @Binds
    @Singleton
    abstract fun bindBatteryRepository(localBatteryRepository: LocalBatteryRepository): BatteryRepository

    @Binds
    @Singleton
    abstract fun bindExploreRepository(localExploreRepository: LocalExploreRepository): ExploreRepository

    /**
     * Declared internal, which narrows only the Kotlin visibility of the method; the binding still
     * joins the singleton graph like the others.
     */
    @Binds
    @Singleton
    internal abstract fun bindInAppUpdateRepository(remoteInAppUpdateRepository: RemoteInAppUpdateRepository): InAppUpdateRepository

    @Binds
    @Singleton
    abstract fun bindLibraryRepository(localLibraryRepository: LocalLibraryRepository): LibraryRepository

    @Binds
    @Singleton
    abstract fun bindListRepository(localListRepository: LocalListRepository): ListRepository

    @Binds
    @Singleton
    abstract fun bindMediaManager(mediaManagerRepository: LocalMediaManagerRepository): MediaManagerRepository

    @Binds
    @Singleton
    abstract fun bindNightRepository(localNightRepository: LocalNightRepository): NightRepository

    @Binds
    @Singleton
    abstract fun bindPlayZoneRepository(localPlayZoneRepository: LocalPlayZoneRepository): PlayZoneRepository

    @Binds
    @Singleton
    abstract fun bindProgressMonitoringRepository(remoteProgressMonitoringRepository: RemoteProgressMonitoringRepository): ProgressMonitoringRepository

    /**
     * Study feature's StudyRepository, written out in full; the imported StudyRepository bound
     * next belongs to the startup feature, and injection sites pick one by their import.
     */
    @Binds
    @Singleton
    abstract fun bindStudyRepository(localStudyRepository: org.calterio.danak.feature.study.data.repository.LocalStudyRepository): org.calterio.danak.feature.study.domain.repository.StudyRepository

    @Binds
    @Singleton
    abstract fun bindStartupStudyRepository(localStudyRepository: LocalStudyRepository): StudyRepository

    /**
     * User-management DeviceDataRepository; the telemetry and settings features each get their own
     * DeviceDataRepository binding further down, three distinct types in all.
     */
    @Binds
    @Singleton
    abstract fun bindDeviceDataRepository(localDeviceDataRepository: LocalDeviceDataRepository): DeviceDataRepository

    /**
     * Startup-package counterparts of the about-us, in-app-update, asset-management and night
     * interfaces follow; each maps a startup interface to a startup implementation, independent of
     * the feature-level bindings above.
     */
    @Binds
    @Singleton
    abstract fun bindStartUpAboutUsRepository(localAboutUsRepository: org.calterio.danak.feature.startup.data.repository.LocalAboutUsRepository): org.calterio.danak.feature.startup.domain.repository.AboutUsRepository

    @Binds
    @Singleton
    abstract fun bindStartUpInAppUpdateRepository(remoteInAppUpdateRepository: org.calterio.danak.feature.startup.data.repository.RemoteInAppUpdateRepository): org.calterio.danak.feature.startup.domain.repository.InAppUpdateRepository

    /**
     * Startup UnitListRepository; list management binds its own UnitListRepository separately
     * below.
     */
    @Binds
    @Singleton
    abstract fun bindStartupUnitListRepository(localUnitListRepository: LocalUnitListRepository): UnitListRepository

    @Binds
    @Singleton
    abstract fun bindStartupUserRepository(localUserRepository: LocalUserRepository): UserRepository

    @Binds
    @Singleton
    abstract fun bindStartupAssetManagementRepository(localAssetManagementRepository: org.calterio.danak.feature.startup.data.repository.LocalAssetManagementRepository): org.calterio.danak.feature.startup.domain.repository.AssetManagementRepository

    @Binds
    @Singleton
    abstract fun bindStartupNightRepository(localNightRepository: org.calterio.danak.feature.startup.data.repository.LocalNightRepository): org.calterio.danak.feature.startup.domain.repository.NightRepository

    /**
     * List-management UnitListRepository, distinct from the startup one above.
     */
    @Binds
    @Singleton
    abstract fun bindUnitListRepository(localUnitListRepository: org.calterio.danak.feature.list_management.data.repository.LocalUnitListRepository): org.calterio.danak.feature.list_management.domain.repository.UnitListRepository

    /**
     * Unit feature's UnitRepository; the imported UnitRepository bound near the end belongs to
     * settings.
     */
    @Binds
    @Singleton
    abstract fun bindUnitRepository(localUnitRepository: org.calterio.danak.feature.unit.data.repository.LocalUnitRepository): org.calterio.danak.feature.unit.domain.repository.UnitRepository

    @Binds
    @Singleton
    abstract fun bindUserListRepository(localUserListRepository: LocalUserListRepository): UserListRepository

    /**
     * Telemetry's DeviceDataRepository, distinct from the user-management and settings variants.
     */
    @Binds
    @Singleton
    abstract fun bindTelemetryDeviceDataRepository(localDeviceDataRepository: org.calterio.danak.feature.telemetry.data.repository.LocalDeviceDataRepository): org.calterio.danak.feature.telemetry.domain.repository.DeviceDataRepository

    @Binds
    @Singleton
    abstract fun bindSettingsDeviceDataRepository(localDeviceDataRepository: org.calterio.danak.feature.settings.data.repository.LocalDeviceDataRepository): org.calterio.danak.feature.settings.domain.repository.DeviceDataRepository

    /**
     * Settings-package UnitRepository, separate from the unit feature's binding above, so each
     * side can change its implementation without affecting the other.
     */
    @Binds
    @Singleton
    abstract fun bindSettingsUnitRepository(localUnitRepository: LocalUnitRepository): UnitRepository

    /**
     * Settings AssetsRepository, a different interface from AssetManagementRepository despite the
     * similar name.
     */
    @Binds
    @Singleton
    abstract fun bindAssetsRepository(localAssetsRepository: LocalAssetsRepository): AssetsRepository
}
