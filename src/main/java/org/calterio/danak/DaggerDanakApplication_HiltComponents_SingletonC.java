package org.calterio.danak;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.hilt.work.HiltWorkerFactory;
import androidx.hilt.work.HiltWrapper_WorkerFactoryModule;
import androidx.hilt.work.WorkerAssistedFactory;
import androidx.hilt.work.WorkerFactoryModule_ProvideFactoryFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.work.ListenableWorker;
import androidx.work.WorkManager;
import androidx.work.WorkerParameters;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.SingleCheck;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.locks.ReentrantLock;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import org.calterio.danak.core.asset.DownloadService;
import org.calterio.danak.core.cache.AppVersionExtraDataManager;
import org.calterio.danak.core.cache.AssetsExtraDataManager;
import org.calterio.danak.core.cache.DeviceExtraDataManager;
import org.calterio.danak.core.cache.PlayZoneMediaManager;
import org.calterio.danak.core.cache.PreferencesManager;
import org.calterio.danak.core.cache.UnitExtraDataManager;
import org.calterio.danak.core.database.ApplicationDatabase;
import org.calterio.danak.core.database.dao.DiagnosticsActivityDAO;
import org.calterio.danak.core.database.dao.ListDAO;
import org.calterio.danak.core.database.dao.RemedialUnitDAO;
import org.calterio.danak.core.database.dao.UnitDAO;
import org.calterio.danak.core.database.dao.UnitListDAO;
import org.calterio.danak.core.database.dao.UserActivityDAO;
import org.calterio.danak.core.database.dao.UserDAO;
import org.calterio.danak.core.di.DatabaseModule;
import org.calterio.danak.core.di.DatabaseModule_ProvideApplicationDatabaseFactory;
import org.calterio.danak.core.di.DatabaseModule_ProvideDiagnosticsActivityDaoFactory;
import org.calterio.danak.core.di.DatabaseModule_ProvideListDaoFactory;
import org.calterio.danak.core.di.DatabaseModule_ProvideRemedialUnitDaoFactory;
import org.calterio.danak.core.di.DatabaseModule_ProvideUnitDaoFactory;
import org.calterio.danak.core.di.DatabaseModule_ProvideUnitListDaoFactory;
import org.calterio.danak.core.di.DatabaseModule_ProvideUserActivityDaoFactory;
import org.calterio.danak.core.di.DatabaseModule_ProvideUserDaoFactory;
import org.calterio.danak.core.di.PreferencesModule;
import org.calterio.danak.core.di.PreferencesModule_ProvideAppVersionExtraDataManagerFactory;
import org.calterio.danak.core.di.PreferencesModule_ProvideAssetsExtraDataManagerFactory;
import org.calterio.danak.core.di.PreferencesModule_ProvideDeviceExtraDataManagerFactory;
import org.calterio.danak.core.di.PreferencesModule_ProvidePlayZoneMediaManagerFactory;
import org.calterio.danak.core.di.PreferencesModule_ProvidePreferencesManagerFactory;
import org.calterio.danak.core.di.PreferencesModule_ProvideUnitExtraDataManagerFactory;
import org.calterio.danak.core.logger.AppMetricaLogger;
import org.calterio.danak.core.logger.Logger;
import org.calterio.danak.core.unit.UnitManager;
import org.calterio.danak.di.NetworkModule;
import org.calterio.danak.di.NetworkModule_ProvideAppVersionApiServiceFactory;
import org.calterio.danak.di.NetworkModule_ProvideDownloadOkHttpClientFactory;
import org.calterio.danak.di.NetworkModule_ProvideDownloadRetrofitFactory;
import org.calterio.danak.di.NetworkModule_ProvideDownloadServiceFactory;
import org.calterio.danak.di.NetworkModule_ProvideOkHttpClientFactory;
import org.calterio.danak.di.NetworkModule_ProvideProgressMonitoringApiServiceFactory;
import org.calterio.danak.di.NetworkModule_ProvideRecoveryUserServiceFactory;
import org.calterio.danak.di.NetworkModule_ProvideRegisterDeviceServiceFactory;
import org.calterio.danak.di.NetworkModule_ProvideReportProgressApiServiceFactory;
import org.calterio.danak.di.NetworkModule_ProvideRetrofitFactory;
import org.calterio.danak.di.OneBillionViewModule_ProvideOBGLViewFactory;
import org.calterio.danak.di.OneBillionViewModule_ProvideOBMainViewControllerFactory;
import org.calterio.danak.di.OneBillionViewModule_ProvideOBRendererFactory;
import org.calterio.danak.di.OneBillionViewModule_ProvideOCDiagnosticsManagerFactory;
import org.calterio.danak.di.OneBillionViewModule_ProvideReentrantLockFactory;
import org.calterio.danak.di.UnitModule;
import org.calterio.danak.di.UnitModule_ProvideUnitManagerFactory;
import org.calterio.danak.di.WorkerModule;
import org.calterio.danak.di.WorkerModule_ProvideWorkManagerFactory;
import org.calterio.danak.feature.about_us.data.repository.LocalAboutUsRepository;
import org.calterio.danak.feature.about_us.domain.repository.AboutUsRepository;
import org.calterio.danak.feature.about_us.domain.usecase.DisableAboutUs;
import org.calterio.danak.feature.about_us.presentation.AboutUsFragment;
import org.calterio.danak.feature.about_us.presentation.AboutUsViewModel;
import org.calterio.danak.feature.about_us.presentation.AboutUsViewModel_HiltModules_KeyModule_ProvideFactory;
import org.calterio.danak.feature.asset_management.data.repository.DeviceStorageAssetDeliveryRepository;
import org.calterio.danak.feature.asset_management.data.repository.Http2AssetDeliveryRepository;
import org.calterio.danak.feature.asset_management.data.repository.LocalAssetManagementRepository;
import org.calterio.danak.feature.asset_management.domain.repository.AssetDeliveryRepository;
import org.calterio.danak.feature.asset_management.domain.repository.AssetManagementRepository;
import org.calterio.danak.feature.asset_management.domain.usecase.InstallAssetsOffline;
import org.calterio.danak.feature.asset_management.domain.usecase.InstallAssetsOnline;
import org.calterio.danak.feature.asset_management.domain.usecase.SetOfflineAssetsZipFile;
import org.calterio.danak.feature.asset_management.presentation.AssetManagementFragment;
import org.calterio.danak.feature.asset_management.presentation.AssetManagementViewModel;
import org.calterio.danak.feature.asset_management.presentation.AssetManagementViewModel_HiltModules_KeyModule_ProvideFactory;
import org.calterio.danak.feature.asset_management.presentation.OfflineAssetInstallationWorker;
import org.calterio.danak.feature.asset_management.presentation.OfflineAssetInstallationWorker_AssistedFactory;
import org.calterio.danak.feature.asset_management.presentation.OnlineAssetInstallationWorker;
import org.calterio.danak.feature.asset_management.presentation.OnlineAssetInstallationWorker_AssistedFactory;
import org.calterio.danak.feature.battery.data.repository.LocalBatteryRepository;
import org.calterio.danak.feature.battery.domain.repository.BatteryRepository;
import org.calterio.danak.feature.battery.domain.usecase.GetBatteryStatus;
import org.calterio.danak.feature.battery.presentation.BatteryFragment;
import org.calterio.danak.feature.battery.presentation.BatteryFragment_MembersInjector;
import org.calterio.danak.feature.battery.presentation.BatteryViewModel;
import org.calterio.danak.feature.battery.presentation.BatteryViewModel_HiltModules_KeyModule_ProvideFactory;
import org.calterio.danak.feature.explore.data.repository.LocalExploreRepository;
import org.calterio.danak.feature.explore.domain.repository.ExploreRepository;
import org.calterio.danak.feature.explore.domain.usecase.GetExploreUnits;
import org.calterio.danak.feature.explore.domain.usecase.GetPagesCount;
import org.calterio.danak.feature.explore.domain.usecase.SearchUnitsById;
import org.calterio.danak.feature.explore.domain.usecase.SearchUnitsByTarget;
import org.calterio.danak.feature.explore.presentation.ExploreFragment;
import org.calterio.danak.feature.explore.presentation.ExploreFragment_MembersInjector;
import org.calterio.danak.feature.explore.presentation.ExploreViewModel;
import org.calterio.danak.feature.explore.presentation.ExploreViewModel_HiltModules_KeyModule_ProvideFactory;
import org.calterio.danak.feature.home.presentation.HomeFragment;
import org.calterio.danak.feature.home.presentation.HomeFragment_MembersInjector;
import org.calterio.danak.feature.home.presentation.HomeViewModel;
import org.calterio.danak.feature.home.presentation.HomeViewModel_HiltModules_KeyModule_ProvideFactory;
import org.calterio.danak.feature.in_app_update.domain.repository.InAppUpdateRepository;
import org.calterio.danak.feature.in_app_update.domain.usecase.PrepareUpdateApkFile;
import org.calterio.danak.feature.in_app_update.domain.usecase.SetReminderForAskToUpdateTomorrow;
import org.calterio.danak.feature.in_app_update.presentation.InAppUpdateFragment;
import org.calterio.danak.feature.in_app_update.presentation.InAppUpdateViewModel;
import org.calterio.danak.feature.in_app_update.presentation.InAppUpdateViewModel_HiltModules_KeyModule_ProvideFactory;
import org.calterio.danak.feature.library.data.repository.LocalLibraryRepository;
import org.calterio.danak.feature.library.domain.repository.LibraryRepository;
import org.calterio.danak.feature.library.domain.usecase.GetSessionLibraryUnits;
import org.calterio.danak.feature.library.presentation.LibraryFragment;
import org.calterio.danak.feature.library.presentation.LibraryFragment_MembersInjector;
import org.calterio.danak.feature.library.presentation.LibraryViewModel;
import org.calterio.danak.feature.library.presentation.LibraryViewModel_HiltModules_KeyModule_ProvideFactory;
import org.calterio.danak.feature.list_management.data.repository.LocalListRepository;
import org.calterio.danak.feature.list_management.data.repository.LocalUnitListRepository;
import org.calterio.danak.feature.list_management.domain.repository.ListRepository;
import org.calterio.danak.feature.list_management.domain.usecase.ChangeActiveStudyList;
import org.calterio.danak.feature.list_management.domain.usecase.GetStudyListsWithProgressStatus;
import org.calterio.danak.feature.list_management.domain.usecase.RemoveUserProgressInList;
import org.calterio.danak.feature.list_management.domain.usecase.UpdateListsAndUnitsInDatabase;
import org.calterio.danak.feature.list_management.presentation.InDatabaseSaveListsAndUnitsFragment;
import org.calterio.danak.feature.list_management.presentation.InDatabaseSaveListsAndUnitsViewModel;
import org.calterio.danak.feature.list_management.presentation.InDatabaseSaveListsAndUnitsViewModel_HiltModules_KeyModule_ProvideFactory;
import org.calterio.danak.feature.list_management.presentation.ListManagementFragment;
import org.calterio.danak.feature.list_management.presentation.ListManagementViewModel;
import org.calterio.danak.feature.list_management.presentation.ListManagementViewModel_HiltModules_KeyModule_ProvideFactory;
import org.calterio.danak.feature.media_management.data.repository.LocalMediaManagerRepository;
import org.calterio.danak.feature.media_management.domin.repository.MediaManagerRepository;
import org.calterio.danak.feature.media_management.domin.usecase.DeleteMediaItem;
import org.calterio.danak.feature.media_management.domin.usecase.GetMediaList;
import org.calterio.danak.feature.media_management.domin.usecase.MoveMediaItem;
import org.calterio.danak.feature.media_management.presentation.MediaManagerFragment;
import org.calterio.danak.feature.media_management.presentation.MediaManagerViewModel;
import org.calterio.danak.feature.media_management.presentation.MediaManagerViewModel_HiltModules_KeyModule_ProvideFactory;
import org.calterio.danak.feature.night.data.repository.LocalNightRepository;
import org.calterio.danak.feature.night.domain.repository.NightRepository;
import org.calterio.danak.feature.night.domain.usecase.IsCurrentTimeInNightHours;
import org.calterio.danak.feature.night.presentation.NightFragment;
import org.calterio.danak.feature.night.presentation.NightFragment_MembersInjector;
import org.calterio.danak.feature.night.presentation.NightViewModel;
import org.calterio.danak.feature.night.presentation.NightViewModel_HiltModules_KeyModule_ProvideFactory;
import org.calterio.danak.feature.play_zone.data.repository.LocalPlayZoneRepository;
import org.calterio.danak.feature.play_zone.domain.repository.PlayZoneRepository;
import org.calterio.danak.feature.play_zone.domain.usecase.DeleteUserPlayZoneMedia;
import org.calterio.danak.feature.play_zone.domain.usecase.GetSessionPlayZoneUnits;
import org.calterio.danak.feature.play_zone.domain.usecase.GetUserPlayZoneMedia;
import org.calterio.danak.feature.play_zone.domain.usecase.SaveUserPlayZoneMedia;
import org.calterio.danak.feature.play_zone.presentation.PlayZoneFragment;
import org.calterio.danak.feature.play_zone.presentation.PlayZoneFragment_MembersInjector;
import org.calterio.danak.feature.play_zone.presentation.PlayZoneViewModel;
import org.calterio.danak.feature.play_zone.presentation.PlayZoneViewModel_HiltModules_KeyModule_ProvideFactory;
import org.calterio.danak.feature.settings.data.data_source.remote.ReportProgressApiService;
import org.calterio.danak.feature.settings.data.repository.LocalAssetsRepository;
import org.calterio.danak.feature.settings.data.repository.LocalDeviceDataRepository;
import org.calterio.danak.feature.settings.data.repository.LocalUnitRepository;
import org.calterio.danak.feature.settings.data.repository.LocalUserListRepository;
import org.calterio.danak.feature.settings.domain.repository.AssetsRepository;
import org.calterio.danak.feature.settings.domain.repository.UnitRepository;
import org.calterio.danak.feature.settings.domain.repository.UserListRepository;
import org.calterio.danak.feature.settings.domain.usecase.GetDeviceInfo;
import org.calterio.danak.feature.settings.domain.usecase.GetUnitDetail;
import org.calterio.danak.feature.settings.domain.usecase.GetUserProgressInActiveList;
import org.calterio.danak.feature.settings.domain.usecase.ResetAssetsInfo;
import org.calterio.danak.feature.settings.domain.usecase.UpdateUserProgress;
import org.calterio.danak.feature.settings.domain.usecase.ValidateExplorerPassword;
import org.calterio.danak.feature.settings.domain.usecase.ValidateProgressPassword;
import org.calterio.danak.feature.settings.presentation.AdvancedSettingsFragment;
import org.calterio.danak.feature.settings.presentation.ReportProgressService;
import org.calterio.danak.feature.settings.presentation.ReportProgressService_MembersInjector;
import org.calterio.danak.feature.settings.presentation.SettingsFragment;
import org.calterio.danak.feature.settings.presentation.SettingsViewModel;
import org.calterio.danak.feature.settings.presentation.SettingsViewModel_HiltModules_KeyModule_ProvideFactory;
import org.calterio.danak.feature.settings.presentation.SimpleSettingsFragment;
import org.calterio.danak.feature.startup.data.data_source.remote.AppVersionApiService;
import org.calterio.danak.feature.startup.data.data_source.remote.ProgressMonitoringApiService;
import org.calterio.danak.feature.startup.data.repository.LocalUserRepository;
import org.calterio.danak.feature.startup.data.repository.RemoteInAppUpdateRepository;
import org.calterio.danak.feature.startup.data.repository.RemoteProgressMonitoringRepository;
import org.calterio.danak.feature.startup.domain.repository.ProgressMonitoringRepository;
import org.calterio.danak.feature.startup.domain.repository.StudyRepository;
import org.calterio.danak.feature.startup.domain.repository.UnitListRepository;
import org.calterio.danak.feature.startup.domain.repository.UserRepository;
import org.calterio.danak.feature.startup.domain.usecase.CheckAssetsAvailability;
import org.calterio.danak.feature.startup.domain.usecase.CheckIfStudyWorkDayIsComplete;
import org.calterio.danak.feature.startup.domain.usecase.GetActiveStudyList;
import org.calterio.danak.feature.startup.domain.usecase.GetActiveUser;
import org.calterio.danak.feature.startup.domain.usecase.GetLastAvailableAppVersion;
import org.calterio.danak.feature.startup.domain.usecase.IsActiveListCompleted;
import org.calterio.danak.feature.startup.domain.usecase.ReportUsersProgress;
import org.calterio.danak.feature.startup.domain.usecase.ShouldAskForNewUpdate;
import org.calterio.danak.feature.startup.domain.usecase.ShouldShowAboutUs;
import org.calterio.danak.feature.startup.domain.usecase.ShouldUpdateListsAndUnitsInDatabase;
import org.calterio.danak.feature.startup.presentation.InAppUpdateWorker;
import org.calterio.danak.feature.startup.presentation.InAppUpdateWorker_AssistedFactory;
import org.calterio.danak.feature.startup.presentation.ProgressReportWorker;
import org.calterio.danak.feature.startup.presentation.ProgressReportWorker_AssistedFactory;
import org.calterio.danak.feature.startup.presentation.StartupFragment;
import org.calterio.danak.feature.startup.presentation.StartupViewModel;
import org.calterio.danak.feature.startup.presentation.StartupViewModel_HiltModules_KeyModule_ProvideFactory;
import org.calterio.danak.feature.study.data.repository.LocalStudyRepository;
import org.calterio.danak.feature.study.domain.usecase.AdvanceUserProgress;
import org.calterio.danak.feature.study.domain.usecase.CheckIfNewLevelReached;
import org.calterio.danak.feature.study.domain.usecase.GetCurrentReachedLevel;
import org.calterio.danak.feature.study.domain.usecase.GetLastCompletedStudyUnitStep;
import org.calterio.danak.feature.study.domain.usecase.GetReviewedUnitIndexes;
import org.calterio.danak.feature.study.domain.usecase.GetSessionLevelColors;
import org.calterio.danak.feature.study.domain.usecase.GetSessionStarColors;
import org.calterio.danak.feature.study.domain.usecase.GetSessionStudyUnits;
import org.calterio.danak.feature.study.domain.usecase.GetStudyUnitIndex;
import org.calterio.danak.feature.study.domain.usecase.GetTotalLevelCount;
import org.calterio.danak.feature.study.domain.usecase.IncreaseStudyUnitIndex;
import org.calterio.danak.feature.study.domain.usecase.SaveUserDiagnosticsActivity;
import org.calterio.danak.feature.study.domain.usecase.SetReviewedUnitIndex;
import org.calterio.danak.feature.study.domain.usecase.SetStudyWorkDayComplete;
import org.calterio.danak.feature.study.presentation.ReviewFragment;
import org.calterio.danak.feature.study.presentation.ReviewFragment_MembersInjector;
import org.calterio.danak.feature.study.presentation.ReviewViewModel;
import org.calterio.danak.feature.study.presentation.ReviewViewModel_HiltModules_KeyModule_ProvideFactory;
import org.calterio.danak.feature.study.presentation.StudyFragment;
import org.calterio.danak.feature.study.presentation.StudyFragment_MembersInjector;
import org.calterio.danak.feature.study.presentation.StudyViewModel;
import org.calterio.danak.feature.study.presentation.StudyViewModel_HiltModules_KeyModule_ProvideFactory;
import org.calterio.danak.feature.telemetry.domain.usecase.GetDeviceIdentifier;
import org.calterio.danak.feature.telemetry.domain.usecase.ReportBackButtonClickedEvent;
import org.calterio.danak.feature.telemetry.domain.usecase.ReportScreenOpenedEvent;
import org.calterio.danak.feature.telemetry.domain.usecase.ReportUnitFinishedEvent;
import org.calterio.danak.feature.telemetry.domain.usecase.SetEnvironmentValues;
import org.calterio.danak.feature.telemetry.presentation.TelemetryViewModel;
import org.calterio.danak.feature.telemetry.presentation.TelemetryViewModel_HiltModules_KeyModule_ProvideFactory;
import org.calterio.danak.feature.unit.domain.usecase.GetDistinctPassedUnitsData;
import org.calterio.danak.feature.unit.presentation.UnitFragment;
import org.calterio.danak.feature.unit.presentation.UnitFragment_MembersInjector;
import org.calterio.danak.feature.unit.presentation.UnitViewModel;
import org.calterio.danak.feature.unit.presentation.UnitViewModel_HiltModules_KeyModule_ProvideFactory;
import org.calterio.danak.feature.user_management.data.data_source.RecoveryUserService;
import org.calterio.danak.feature.user_management.data.data_source.RegisterDeviceService;
import org.calterio.danak.feature.user_management.domain.repository.DeviceDataRepository;
import org.calterio.danak.feature.user_management.domain.usecase.ChangeActiveUser;
import org.calterio.danak.feature.user_management.domain.usecase.CheckDeviceRegistered;
import org.calterio.danak.feature.user_management.domain.usecase.GetNonArchivedUsers;
import org.calterio.danak.feature.user_management.domain.usecase.RecoverUser;
import org.calterio.danak.feature.user_management.domain.usecase.RegisterDevice;
import org.calterio.danak.feature.user_management.domain.usecase.SaveUser;
import org.calterio.danak.feature.user_management.presentation.AddUserFragment;
import org.calterio.danak.feature.user_management.presentation.EditUserFragment;
import org.calterio.danak.feature.user_management.presentation.RecoverUserFragment;
import org.calterio.danak.feature.user_management.presentation.UserManagementFragment;
import org.calterio.danak.feature.user_management.presentation.UserManagementViewModel;
import org.calterio.danak.feature.user_management.presentation.UserManagementViewModel_HiltModules_KeyModule_ProvideFactory;
import org.meltelio.controller.OBMainViewController;
import org.meltelio.onecourse.unit.oc_diagnostics.OC_DiagnosticsManager;
import org.meltelio.opengl.OBGLView;
import org.meltelio.opengl.OBRenderer;

import retrofit2.Retrofit;

/**
 * Holds only static entry points and nested types; all shared state lives in the component
 * instances that builder() eventually leads to, so nothing in the outer class itself is ever
 * cached.
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class DaggerDanakApplication_HiltComponents_SingletonC {
  // Private and empty, so the outer class cannot be instantiated and callers must start from
  // builder().
  private DaggerDanakApplication_HiltComponents_SingletonC() {
  }

  // Returns a new Builder on every call. Two builds give two independent SingletonCImpl roots,
  // each with its own DoubleCheck caches, so each would open its own ApplicationDatabase and its
  // own HTTP clients.
  public static Builder builder() {
    return new Builder();
  }

  // Collects the single module the root needs; applicationContextModule is the only field, and
  // build() refuses to proceed while it is still null.
  public static final class Builder {
    private ApplicationContextModule applicationContextModule;

    private Builder() {
    }

    /**
     * Accepts the module only for its null check and returns this; nothing is stored, so passing a
     * module changes nothing that build() creates. The other deprecated setters below follow the
     * same pattern, and the root calls those modules' factory methods statically instead.
     */
    @Deprecated
    public Builder databaseModule(DatabaseModule databaseModule) {
      // A null argument still throws NullPointerException here, even though a non-null value is
      // never kept.
      Preconditions.checkNotNull(databaseModule);
      return this;
    }

    @Deprecated
    public Builder hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule(
        HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule) {
      Preconditions.checkNotNull(hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule);
      return this;
    }

    @Deprecated
    public Builder hiltWrapper_WorkerFactoryModule(
        HiltWrapper_WorkerFactoryModule hiltWrapper_WorkerFactoryModule) {
      Preconditions.checkNotNull(hiltWrapper_WorkerFactoryModule);
      return this;
    }

    @Deprecated
    public Builder networkModule(NetworkModule networkModule) {
      Preconditions.checkNotNull(networkModule);
      return this;
    }

    @Deprecated
    public Builder preferencesModule(PreferencesModule preferencesModule) {
      Preconditions.checkNotNull(preferencesModule);
      return this;
    }

    @Deprecated
    public Builder unitModule(UnitModule unitModule) {
      Preconditions.checkNotNull(unitModule);
      return this;
    }

    @Deprecated
    public Builder workerModule(WorkerModule workerModule) {
      Preconditions.checkNotNull(workerModule);
      return this;
    }

    /**
     * The one setter whose argument is stored. The context it wraps later feeds
     * PreferencesManager, WorkManager, UnitManager and ApplicationDatabase, ids 7, 9, 28 and 53 in
     * the root's SwitchingProvider, so every one of those depends on this call having been made.
     */
    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    /**
     * Throws IllegalStateException when applicationContextModule was never set, so the setter must
     * run before build(). Otherwise it returns a new root whose constructor only wires providers;
     * no repository, client or database exists until something calls get().
     */
    public DanakApplication_HiltComponents.SingletonC build() {
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      return new SingletonCImpl(applicationContextModule);
    }
  }

  // Needs nothing beyond the root. Each build() yields a new ActivityRetainedCImpl with its own
  // cached ActivityRetainedLifecycle, while every retained component built here shares the same
  // root singletons.
  private static final class ActivityRetainedCBuilder implements DanakApplication_HiltComponents.ActivityRetainedC.Builder {
    private final SingletonCImpl singletonCImpl;

    private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public DanakApplication_HiltComponents.ActivityRetainedC build() {
      return new ActivityRetainedCImpl(singletonCImpl);
    }
  }

  // Carries the root and the retained component down and waits for the Activity; activity(...)
  // must be called before build(), or build() fails.
  private static final class ActivityCBuilder implements DanakApplication_HiltComponents.ActivityC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private Activity activity;

    private ActivityCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      // Rejects null right away. The stored Activity later becomes the first argument of OBGLView
      // and OBMainViewController in the fragment-level provider, cases 1 and 3.
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public DanakApplication_HiltComponents.ActivityC build() {
      // Throws IllegalStateException when activity(...) was skipped, naming Activity as the unmet
      // requirement.
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }

  // Each build() makes a separate FragmentCImpl, each with its own cached lock, GL view, renderer,
  // controller and diagnostics manager, so fragments built through separate builders never share
  // those objects.
  private static final class FragmentCBuilder implements DanakApplication_HiltComponents.FragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private Fragment fragment;

    private FragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public DanakApplication_HiltComponents.FragmentC build() {
      // Throws IllegalStateException when fragment(...) was not called before build().
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  // Same pattern one level deeper: the builder needs all three ancestors plus a View, and build()
  // checks the View before creating the component.
  private static final class ViewWithFragmentCBuilder implements DanakApplication_HiltComponents.ViewWithFragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private View view;

    private ViewWithFragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public DanakApplication_HiltComponents.ViewWithFragmentC build() {
      // Throws IllegalStateException when view(...) was not called before build().
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  // Builds a view-level component that hangs off the activity directly instead of a fragment, so
  // it carries no FragmentCImpl and cannot reach fragment-level objects.
  private static final class ViewCBuilder implements DanakApplication_HiltComponents.ViewC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private View view;

    private ViewCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public DanakApplication_HiltComponents.ViewC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
    }
  }

  // Sits under the activity-retained level rather than the activity, so ViewModels built through
  // it can use root bindings and the SavedStateHandle, but never the Activity or any
  // fragment-level object.
  private static final class ViewModelCBuilder implements DanakApplication_HiltComponents.ViewModelC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private SavedStateHandle savedStateHandle;

    private ViewModelLifecycle viewModelLifecycle;

    private ViewModelCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    @Override
    public DanakApplication_HiltComponents.ViewModelC build() {
      // Both setters are required. savedStateHandle is checked first, so a builder missing both
      // reports SavedStateHandle in its IllegalStateException, not ViewModelLifecycle.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
    }
  }

  // Links a service component straight to the root; it needs the Service instance set before
  // build(), and the resulting component shares every root singleton.
  private static final class ServiceCBuilder implements DanakApplication_HiltComponents.ServiceC.Builder {
    private final SingletonCImpl singletonCImpl;

    private Service service;

    private ServiceCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public DanakApplication_HiltComponents.ServiceC build() {
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonCImpl, service);
    }
  }

  // Holds its four ancestors but declares no bindings and no inject methods of its own, so nothing
  // is created at this level.
  private static final class ViewWithFragmentCImpl extends DanakApplication_HiltComponents.ViewWithFragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    private ViewWithFragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }
  }

  // Fragment-level component. It owns five cached providers for the OpenGL rendering stack and the
  // diagnostics manager, and uses them to fill fields in the screens that draw through OBGLView.
  private static final class FragmentCImpl extends DanakApplication_HiltComponents.FragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl = this;

    /**
     * These five fields are set once in initialize() and only read afterwards. Each one wraps a
     * SwitchingProvider in DoubleCheck, so the first get() builds the object and every later get()
     * on this component returns that same instance.
     */
    private Provider<ReentrantLock> provideReentrantLockProvider;

    private Provider<OBGLView> provideOBGLViewProvider;

    private Provider<OBRenderer> provideOBRendererProvider;

    private Provider<OBMainViewController> provideOBMainViewControllerProvider;

    private Provider<OC_DiagnosticsManager> provideOCDiagnosticsManagerProvider;

    private FragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        Fragment fragmentParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;

      // initialize must run inside the constructor because the SwitchingProvider cases reach these
      // fields through fragmentCImpl. A get() before it ran would find the provider fields still
      // null.
      initialize(fragmentParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final Fragment fragmentParam) {
      // The assignment order does not change behaviour: the renderer provider is stored before the
      // GL view provider, but case 1 only reads provideOBRendererProvider when its get() runs, and
      // that happens after construction.
      this.provideReentrantLockProvider = DoubleCheck.provider(new SwitchingProvider<ReentrantLock>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 0));
      this.provideOBRendererProvider = DoubleCheck.provider(new SwitchingProvider<OBRenderer>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 2));
      this.provideOBGLViewProvider = DoubleCheck.provider(new SwitchingProvider<OBGLView>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 1));
      this.provideOBMainViewControllerProvider = DoubleCheck.provider(new SwitchingProvider<OBMainViewController>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 3));
      this.provideOCDiagnosticsManagerProvider = DoubleCheck.provider(new SwitchingProvider<OC_DiagnosticsManager>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 4));
    }

    /**
     * Delegates to the activity level, so a fragment's ViewModel factory uses the same key set,
     * and a ViewModelCBuilder tied to the same retained component, as its host activity.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    /**
     * Returns a new builder on each call. The builder carries this fragment component down to any
     * view component built from it.
     */
    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }

    /**
     * Empty override: this fragment takes no injected fields, so the call does nothing. The other
     * empty inject methods down to injectSimpleSettingsFragment behave the same way; adding an
     * injected field to one of those fragments would need a body here.
     */
    @Override
    public void injectAdvancedSettingsFragment(AdvancedSettingsFragment advancedSettingsFragment) {
    }

    @Override
    public void injectInDatabaseSaveListsAndUnitsFragment(
        InDatabaseSaveListsAndUnitsFragment inDatabaseSaveListsAndUnitsFragment) {
    }

    @Override
    public void injectInAppUpdateFragment(InAppUpdateFragment inAppUpdateFragment) {
    }

    @Override
    public void injectStartupFragment(StartupFragment startupFragment) {
    }

    @Override
    public void injectAddUserFragment(AddUserFragment addUserFragment) {
    }

    @Override
    public void injectRecoverUserFragment(RecoverUserFragment recoverUserFragment) {
    }

    @Override
    public void injectEditUserFragment(EditUserFragment editUserFragment) {
    }

    @Override
    public void injectUserManagementFragment(UserManagementFragment userManagementFragment) {
    }

    @Override
    public void injectAssetManagementFragment(AssetManagementFragment assetManagementFragment) {
    }

    @Override
    public void injectAboutUsFragment(AboutUsFragment aboutUsFragment) {
    }

    @Override
    public void injectListManagementFragment(ListManagementFragment listManagementFragment) {
    }

    @Override
    public void injectMediaManagerFragment(MediaManagerFragment mediaManagerFragment) {
    }

    @Override
    public void injectSettingsFragment(SettingsFragment settingsFragment) {
    }

    @Override
    public void injectSimpleSettingsFragment(SimpleSettingsFragment simpleSettingsFragment) {
    }

    @Override
    public void injectUnitFragment(UnitFragment unitFragment) {
      injectUnitFragment2(unitFragment);
    }

    @Override
    public void injectBatteryFragment(BatteryFragment batteryFragment) {
      injectBatteryFragment2(batteryFragment);
    }

    @Override
    public void injectLibraryFragment(LibraryFragment libraryFragment) {
      injectLibraryFragment2(libraryFragment);
    }

    @Override
    public void injectPlayZoneFragment(PlayZoneFragment playZoneFragment) {
      injectPlayZoneFragment2(playZoneFragment);
    }

    @Override
    public void injectReviewFragment(ReviewFragment reviewFragment) {
      injectReviewFragment2(reviewFragment);
    }

    @Override
    public void injectStudyFragment(StudyFragment studyFragment) {
      injectStudyFragment2(studyFragment);
    }

    @Override
    public void injectExploreFragment(ExploreFragment exploreFragment) {
      injectExploreFragment2(exploreFragment);
    }

    @Override
    public void injectHomeFragment(HomeFragment homeFragment) {
      injectHomeFragment2(homeFragment);
    }

    @Override
    public void injectNightFragment(NightFragment nightFragment) {
      injectNightFragment2(nightFragment);
    }

    /**
     * Fills three fields in this order: lock, GL view, controller. On a fresh component, the lock
     * get() makes a ReentrantLock (case 0). The GL view get() runs case 1, which first builds the
     * renderer (case 2). The controller get() runs case 3 and reuses the cached view, renderer and
     * lock, so the fragment and its controller hold the same lock object.
     */
    @CanIgnoreReturnValue
    private BatteryFragment injectBatteryFragment2(BatteryFragment instance) {
      BatteryFragment_MembersInjector.injectSuspendLock(instance, provideReentrantLockProvider.get());
      BatteryFragment_MembersInjector.injectGlSurfaceView(instance, provideOBGLViewProvider.get());
      BatteryFragment_MembersInjector.injectMainViewController(instance, provideOBMainViewControllerProvider.get());
      return instance;
    }

    /**
     * Same three fields as the battery screen. Because the providers are cached per component, a
     * second injection from this same FragmentCImpl would receive the very same lock, view and
     * controller objects.
     */
    @CanIgnoreReturnValue
    private ExploreFragment injectExploreFragment2(ExploreFragment instance) {
      ExploreFragment_MembersInjector.injectSuspendLock(instance, provideReentrantLockProvider.get());
      ExploreFragment_MembersInjector.injectGlSurfaceView(instance, provideOBGLViewProvider.get());
      ExploreFragment_MembersInjector.injectMainViewController(instance, provideOBMainViewControllerProvider.get());
      return instance;
    }

    /**
     * Identical wiring again. Changing how the lock, view or controller is built means editing the
     * shared SwitchingProvider cases, not these helpers, and every screen here picks up the
     * change.
     */
    @CanIgnoreReturnValue
    private HomeFragment injectHomeFragment2(HomeFragment instance) {
      HomeFragment_MembersInjector.injectSuspendLock(instance, provideReentrantLockProvider.get());
      HomeFragment_MembersInjector.injectGlSurfaceView(instance, provideOBGLViewProvider.get());
      HomeFragment_MembersInjector.injectMainViewController(instance, provideOBMainViewControllerProvider.get());
      return instance;
    }

    /**
     * Receives the same three cached objects. The controller built for this screen is tied to the
     * Activity stored in the activity component.
     */
    @CanIgnoreReturnValue
    private NightFragment injectNightFragment2(NightFragment instance) {
      NightFragment_MembersInjector.injectSuspendLock(instance, provideReentrantLockProvider.get());
      NightFragment_MembersInjector.injectGlSurfaceView(instance, provideOBGLViewProvider.get());
      NightFragment_MembersInjector.injectMainViewController(instance, provideOBMainViewControllerProvider.get());
      return instance;
    }

    /**
     * Sets the lock, GL view and controller; none of these calls reads the fragment's state, so
     * the order only decides which objects are created first on a fresh component.
     */
    @CanIgnoreReturnValue
    private LibraryFragment injectLibraryFragment2(LibraryFragment instance) {
      LibraryFragment_MembersInjector.injectSuspendLock(instance, provideReentrantLockProvider.get());
      LibraryFragment_MembersInjector.injectGlSurfaceView(instance, provideOBGLViewProvider.get());
      LibraryFragment_MembersInjector.injectMainViewController(instance, provideOBMainViewControllerProvider.get());
      return instance;
    }

    /**
     * Same three fields as the other screens, taken from this component's cached providers.
     */
    @CanIgnoreReturnValue
    private PlayZoneFragment injectPlayZoneFragment2(PlayZoneFragment instance) {
      PlayZoneFragment_MembersInjector.injectSuspendLock(instance, provideReentrantLockProvider.get());
      PlayZoneFragment_MembersInjector.injectGlSurfaceView(instance, provideOBGLViewProvider.get());
      PlayZoneFragment_MembersInjector.injectMainViewController(instance, provideOBMainViewControllerProvider.get());
      return instance;
    }

    /**
     * Same three cached objects as the study screen would get if both were injected from one
     * component, since all six helpers read the same three provider fields.
     */
    @CanIgnoreReturnValue
    private ReviewFragment injectReviewFragment2(ReviewFragment instance) {
      ReviewFragment_MembersInjector.injectSuspendLock(instance, provideReentrantLockProvider.get());
      ReviewFragment_MembersInjector.injectGlSurfaceView(instance, provideOBGLViewProvider.get());
      ReviewFragment_MembersInjector.injectMainViewController(instance, provideOBMainViewControllerProvider.get());
      return instance;
    }

    /**
     * Sets the lock, GL view and controller exactly as the review screen does; the first get() on
     * a fresh component triggers the construction chain described for the battery screen.
     */
    @CanIgnoreReturnValue
    private StudyFragment injectStudyFragment2(StudyFragment instance) {
      StudyFragment_MembersInjector.injectSuspendLock(instance, provideReentrantLockProvider.get());
      StudyFragment_MembersInjector.injectGlSurfaceView(instance, provideOBGLViewProvider.get());
      StudyFragment_MembersInjector.injectMainViewController(instance, provideOBMainViewControllerProvider.get());
      return instance;
    }

    /**
     * The only helper that also sets the diagnostics manager. Case 4 builds OC_DiagnosticsManager
     * with no arguments, so it depends neither on the Activity nor on the renderer, and this call
     * is where it is first created.
     */
    @CanIgnoreReturnValue
    private UnitFragment injectUnitFragment2(UnitFragment instance) {
      UnitFragment_MembersInjector.injectSuspendLock(instance, provideReentrantLockProvider.get());
      UnitFragment_MembersInjector.injectGlSurfaceView(instance, provideOBGLViewProvider.get());
      UnitFragment_MembersInjector.injectMainViewController(instance, provideOBMainViewControllerProvider.get());
      UnitFragment_MembersInjector.injectDiagnosticsManager(instance, provideOCDiagnosticsManagerProvider.get());
      return instance;
    }

    /**
     * Maps an integer id to one construction recipe. The component references passed in let a case
     * reach sibling providers and the Activity; the ids must equal the ones used in
     * FragmentCImpl.initialize.
     */
    @SuppressWarnings("unchecked")
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ActivityCImpl activityCImpl;

      private final FragmentCImpl fragmentCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
          FragmentCImpl fragmentCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.activityCImpl = activityCImpl;
        this.fragmentCImpl = fragmentCImpl;
        this.id = id;
      }

      @Override
      public T get() {
        // An unknown id throws AssertionError, so adding a binding means adding both a case here
        // and an initialize() line with the same id.
        switch (id) {
          case 0: // java.util.concurrent.locks.ReentrantLock 
          return (T) OneBillionViewModule_ProvideReentrantLockFactory.provideReentrantLock();

          case 1: // org.meltelio.opengl.OBGLView 
          // Reads the Activity from the activity component and the cached renderer, so the GL view
          // and the controller share one OBRenderer per fragment component.
          return (T) OneBillionViewModule_ProvideOBGLViewFactory.provideOBGLView(activityCImpl.activity, fragmentCImpl.provideOBRendererProvider.get());

          case 2: // org.meltelio.opengl.OBRenderer 
          return (T) OneBillionViewModule_ProvideOBRendererFactory.provideOBRenderer();

          case 3: // org.meltelio.controller.OBMainViewController 
          // Depends on cases 1, 2 and 0 through their cached wrappers, so the view handed to the
          // controller is the same object the inject helpers place in the fragment's glSurfaceView
          // field.
          return (T) OneBillionViewModule_ProvideOBMainViewControllerFactory.provideOBMainViewController(activityCImpl.activity, fragmentCImpl.provideOBGLViewProvider.get(), fragmentCImpl.provideOBRendererProvider.get(), fragmentCImpl.provideReentrantLockProvider.get());

          case 4: // org.meltelio.onecourse.unit.oc_diagnostics.OC_DiagnosticsManager 
          // Takes no arguments; its DoubleCheck wrapper keeps one manager per fragment component.
          return (T) OneBillionViewModule_ProvideOCDiagnosticsManagerFactory.provideOCDiagnosticsManager();

          default: throw new AssertionError(id);
        }
      }
    }
  }

  // Keeps references to its three ancestors and exposes no bindings or inject methods of its own.
  private static final class ViewCImpl extends DanakApplication_HiltComponents.ViewC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final ViewCImpl viewCImpl = this;

    private ViewCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }
  }

  // Activity-level component. It stores the Activity so fragment-level cases can read it, and it
  // hands out the ViewModel factory and the fragment and view builders.
  private static final class ActivityCImpl extends DanakApplication_HiltComponents.ActivityC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final Activity activity;

    private final ActivityCImpl activityCImpl = this;

    private ActivityCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activity = activityParam;
    }

    /**
     * Builds a new InternalFactoryFactory on every call from the current key set and a fresh
     * ViewModelCBuilder. That builder carries only the root and the retained component, so
     * ViewModels made through it never see this Activity.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    /**
     * Lists the same 19 ViewModel classes that ViewModelCImpl.getHiltViewModelMap can build;
     * adding a ViewModel means adding its key provider here and its entry in that map.
     */
    @Override
    public Set<String> getViewModelKeys() {
      return ImmutableSet.<String>of(AboutUsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), AssetManagementViewModel_HiltModules_KeyModule_ProvideFactory.provide(), BatteryViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ExploreViewModel_HiltModules_KeyModule_ProvideFactory.provide(), HomeViewModel_HiltModules_KeyModule_ProvideFactory.provide(), InAppUpdateViewModel_HiltModules_KeyModule_ProvideFactory.provide(), InDatabaseSaveListsAndUnitsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), LibraryViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ListManagementViewModel_HiltModules_KeyModule_ProvideFactory.provide(), MediaManagerViewModel_HiltModules_KeyModule_ProvideFactory.provide(), NightViewModel_HiltModules_KeyModule_ProvideFactory.provide(), PlayZoneViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ReviewViewModel_HiltModules_KeyModule_ProvideFactory.provide(), SettingsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), StartupViewModel_HiltModules_KeyModule_ProvideFactory.provide(), StudyViewModel_HiltModules_KeyModule_ProvideFactory.provide(), TelemetryViewModel_HiltModules_KeyModule_ProvideFactory.provide(), UnitViewModel_HiltModules_KeyModule_ProvideFactory.provide(), UserManagementViewModel_HiltModules_KeyModule_ProvideFactory.provide());
    }

    /**
     * Another new builder per call, separate from the one created inside
     * getHiltInternalFactoryFactory.
     */
    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    /**
     * Each call starts a builder for a new fragment component under this activity. Caching happens
     * inside the FragmentCImpl that builder produces, not here.
     */
    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    /**
     * Empty override: MainActivity receives no injected fields from this component.
     */
    @Override
    public void injectMainActivity(MainActivity mainActivity) {
    }
  }

  // Per-ViewModel component. Its providers are not cached, and every helper method below builds a
  // new use case object, while the logger and repositories those use cases take come from the
  // root's cached providers.
  private static final class ViewModelCImpl extends DanakApplication_HiltComponents.ViewModelC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Kept as a field because several ViewModel constructors in the nested SwitchingProvider take
     * the handle directly.
     */
    private final SavedStateHandle savedStateHandle;

    private final ViewModelCImpl viewModelCImpl = this;

    /**
     * Nineteen unscoped providers, one per ViewModel. Each get() runs a constructor, so asking the
     * same provider twice yields two separate ViewModel objects.
     */
    private Provider<AboutUsViewModel> aboutUsViewModelProvider;

    private Provider<AssetManagementViewModel> assetManagementViewModelProvider;

    private Provider<BatteryViewModel> batteryViewModelProvider;

    private Provider<ExploreViewModel> exploreViewModelProvider;

    private Provider<HomeViewModel> homeViewModelProvider;

    private Provider<InAppUpdateViewModel> inAppUpdateViewModelProvider;

    private Provider<InDatabaseSaveListsAndUnitsViewModel> inDatabaseSaveListsAndUnitsViewModelProvider;

    private Provider<LibraryViewModel> libraryViewModelProvider;

    private Provider<ListManagementViewModel> listManagementViewModelProvider;

    private Provider<MediaManagerViewModel> mediaManagerViewModelProvider;

    private Provider<NightViewModel> nightViewModelProvider;

    private Provider<PlayZoneViewModel> playZoneViewModelProvider;

    private Provider<ReviewViewModel> reviewViewModelProvider;

    private Provider<SettingsViewModel> settingsViewModelProvider;

    private Provider<StartupViewModel> startupViewModelProvider;

    private Provider<StudyViewModel> studyViewModelProvider;

    private Provider<TelemetryViewModel> telemetryViewModelProvider;

    private Provider<UnitViewModel> unitViewModelProvider;

    private Provider<UserManagementViewModel> userManagementViewModelProvider;

    private ViewModelCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam,
        ViewModelLifecycle viewModelLifecycleParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.savedStateHandle = savedStateHandleParam;

      initialize(savedStateHandleParam, viewModelLifecycleParam);

    }

    /**
     * Each helper makes a new use case from the shared logger and one cached repository.
     * AdvanceUserProgress and GetSessionStudyUnits, for example, are distinct objects but receive
     * the same study repository instance, so both act on one repository object.
     */
    private AdvanceUserProgress advanceUserProgress() {
      return new AdvanceUserProgress(singletonCImpl.bindLoggerProvider.get(), singletonCImpl.bindStudyRepositoryProvider.get());
    }

    private ChangeActiveStudyList changeActiveStudyList() {
      return new ChangeActiveStudyList(singletonCImpl.bindLoggerProvider.get(), singletonCImpl.bindListRepositoryProvider.get());
    }

    private ChangeActiveUser changeActiveUser() {
      return new ChangeActiveUser(singletonCImpl.bindLoggerProvider.get(), singletonCImpl.bindUserRepositoryProvider.get());
    }

    /**
     * Uses the startup-package asset management repository (root case 45), not the
     * asset-management feature's own repository (case 23).
     */
    private CheckAssetsAvailability checkAssetsAvailability() {
      return new CheckAssetsAvailability(singletonCImpl.bindLoggerProvider.get(), singletonCImpl.bindStartupAssetManagementRepositoryProvider.get());
    }

    private CheckDeviceRegistered checkDeviceRegistered() {
      return new CheckDeviceRegistered(singletonCImpl.bindLoggerProvider.get(), singletonCImpl.bindDeviceDataRepositoryProvider.get());
    }

    private CheckIfNewLevelReached checkIfNewLevelReached() {
      return new CheckIfNewLevelReached(singletonCImpl.bindLoggerProvider.get(), singletonCImpl.bindStudyRepositoryProvider.get());
    }

    private CheckIfStudyWorkDayIsComplete checkIfStudyWorkDayIsComplete() {
      return new CheckIfStudyWorkDayIsComplete(singletonCImpl.bindLoggerProvider.get(), singletonCImpl.bindStartupStudyRepositoryProvider.get());
    }

    /**
     * The three media use cases take only the media repository and no logger, unlike most helpers
     * here.
     */
    private DeleteMediaItem deleteMediaItem() {
      return new DeleteMediaItem(singletonCImpl.bindMediaManagerProvider.get());
    }

    private DeleteUserPlayZoneMedia deleteUserPlayZoneMedia() {
      return new DeleteUserPlayZoneMedia(singletonCImpl.bindLoggerProvider.get(), singletonCImpl.bindPlayZoneRepositoryProvider.get());
    }

    private DisableAboutUs disableAboutUs() {
      return new DisableAboutUs(singletonCImpl.bindLoggerProvider.get(), singletonCImpl.bindAboutUsRepositoryProvider.get());
    }

    /**
     * Reads the startup-package unit-list repository (root case 41); GetActiveStudyList,
     * IsActiveListCompleted and ShouldUpdateListsAndUnitsInDatabase all share that one cached
     * instance.
     */
    private GetActiveStudyList getActiveStudyList() {
      return new GetActiveStudyList(singletonCImpl.bindLoggerProvider.get(), singletonCImpl.bindStartupUnitListRepositoryProvider.get());
    }

    private GetActiveUser getActiveUser() {
      return new GetActiveUser(singletonCImpl.bindLoggerProvider.get(), singletonCImpl.bindStartupUserRepositoryProvider.get());
    }

    private GetBatteryStatus getBatteryStatus() {
      return new GetBatteryStatus(singletonCImpl.bindLoggerProvider.get(), singletonCImpl.bindBatteryRepositoryProvider.get());
    }

    private GetCurrentReachedLevel getCurrentReachedLevel() {
      return new GetCurrentReachedLevel(singletonCImpl.bindLoggerProvider.get(), singletonCImpl.bindStudyRepositoryProvider.get());
    }

    /**
     * Backed by the telemetry-package device data repository, one of three device data
     * repositories in the root, each a separate cached object over the same
     * DeviceExtraDataManager.
     */
    private GetDeviceIdentifier getDeviceIdentifier() {
      return new GetDeviceIdentifier(singletonCImpl.bindLoggerProvider.get(), singletonCImpl.bindTelemetryDeviceDataRepositoryProvider.get());
    }

    private GetDeviceInfo getDeviceInfo() {
      return new GetDeviceInfo(singletonCImpl.bindLoggerProvider.get(), singletonCImpl.bindSettingsDeviceDataRepositoryProvider.get());
    }

    private GetDistinctPassedUnitsData getDistinctPassedUnitsData() {
      return new GetDistinctPassedUnitsData(singletonCImpl.bindLoggerProvider.get(), singletonCImpl.bindUnitRepositoryProvider.get());
    }

    private GetExploreUnits getExploreUnits() {
      return new GetExploreUnits(singletonCImpl.bindLoggerProvider.get(), singletonCImpl.bindExploreRepositoryProvider.get());
    }

    private GetLastCompletedStudyUnitStep getLastCompletedStudyUnitStep() {
      return new GetLastCompletedStudyUnitStep(singletonCImpl.bindLoggerProvider.get(), singletonCImpl.bindStudyRepositoryProvider.get());
    }

    private GetMediaList getMediaList() {
      return new GetMediaList(singletonCImpl.bindMediaManagerProvider.get());
    }

    private GetNonArchivedUsers getNonArchivedUsers() {
      return new GetNonArchivedUsers(singletonCImpl.bindLoggerProvider.get(), singletonCImpl.bindUserRepositoryProvider.get());
    }

    private GetPagesCount getPagesCount() {
      return new GetPagesCount(singletonCImpl.bindLoggerProvider.get(), singletonCImpl.bindExploreRepositoryProvider.get());
    }

    private GetReviewedUnitIndexes getReviewedUnitIndexes() {
      return new GetReviewedUnitIndexes(singletonCImpl.bindLoggerProvider.get(), singletonCImpl.bindStudyRepositoryProvider.get());
    }

    private GetSessionLevelColors getSessionLevelColors() {
      return new GetSessionLevelColors(singletonCImpl.bindLoggerProvider.get(), singletonCImpl.bindStudyRepositoryProvider.get());
    }

    private GetSessionLibraryUnits getSessionLibraryUnits() {
      return new GetSessionLibraryUnits(singletonCImpl.bindLoggerProvider.get(), singletonCImpl.bindLibraryRepositoryProvider.get());
    }

    private GetSessionPlayZoneUnits getSessionPlayZoneUnits() {
      return new GetSessionPlayZoneUnits(singletonCImpl.bindLoggerProvider.get(), singletonCImpl.bindPlayZoneRepositoryProvider.get());
    }

    private GetSessionStarColors getSessionStarColors() {
      return new GetSessionStarColors(singletonCImpl.bindLoggerProvider.get(), singletonCImpl.bindStudyRepositoryProvider.get());
    }

    private GetSessionStudyUnits getSessionStudyUnits() {
      return new GetSessionStudyUnits(singletonCImpl.bindLoggerProvider.get(), singletonCImpl.bindStudyRepositoryProvider.get());
    }

    private GetStudyListsWithProgressStatus getStudyListsWithProgressStatus() {
      return new GetStudyListsWithProgressStatus(singletonCImpl.bindLoggerProvider.get(), singletonCImpl.bindListRepositoryProvider.get());
    }

    private GetStudyUnitIndex getStudyUnitIndex() {
      return new GetStudyUnitIndex(singletonCImpl.bindLoggerProvider.get(), singletonCImpl.bindStudyRepositoryProvider.get());
    }

    private GetTotalLevelCount getTotalLevelCount() {
      return new GetTotalLevelCount(singletonCImpl.bindLoggerProvider.get(), singletonCImpl.bindStudyRepositoryProvider.get());
    }

    /**
     * Builds the settings-package GetUnitDetail over bindSettingsUnitRepositoryProvider;
     * SettingsViewModel receives this one.
     */
    private GetUnitDetail getUnitDetail() {
      return new GetUnitDetail(singletonCImpl.bindLoggerProvider.get(), singletonCImpl.bindSettingsUnitRepositoryProvider.get());
    }

    /**
     * Builds the unit feature's GetUnitDetail, a different class with the same simple name, backed
     * by bindUnitRepositoryProvider; UnitViewModel receives this one.
     */
    private org.calterio.danak.feature.unit.domain.usecase.GetUnitDetail getUnitDetail2() {
      return new org.calterio.danak.feature.unit.domain.usecase.GetUnitDetail(singletonCImpl.bindLoggerProvider.get(), singletonCImpl.bindUnitRepositoryProvider.get());
    }

    private GetUserPlayZoneMedia getUserPlayZoneMedia() {
      return new GetUserPlayZoneMedia(singletonCImpl.bindLoggerProvider.get(), singletonCImpl.bindPlayZoneRepositoryProvider.get());
    }

    private GetUserProgressInActiveList getUserProgressInActiveList() {
      return new GetUserProgressInActiveList(singletonCImpl.bindLoggerProvider.get(), singletonCImpl.bindUserListRepositoryProvider.get());
    }

    private IncreaseStudyUnitIndex increaseStudyUnitIndex() {
      return new IncreaseStudyUnitIndex(singletonCImpl.bindLoggerProvider.get(), singletonCImpl.bindStudyRepositoryProvider.get());
    }

    private IsActiveListCompleted isActiveListCompleted() {
      return new IsActiveListCompleted(singletonCImpl.bindLoggerProvider.get(), singletonCImpl.bindStartupUnitListRepositoryProvider.get());
    }

    /**
     * The night feature's use case over the night feature's repository; NightViewModel receives
     * it.
     */
    private IsCurrentTimeInNightHours isCurrentTimeInNightHours() {
      return new IsCurrentTimeInNightHours(singletonCImpl.bindLoggerProvider.get(), singletonCImpl.bindNightRepositoryProvider.get());
    }

    /**
     * Same simple name but from the startup package, bound to the startup night repository;
     * StartupViewModel receives this variant.
     */
    private org.calterio.danak.feature.startup.domain.usecase.IsCurrentTimeInNightHours isCurrentTimeInNightHours2() {
      return new org.calterio.danak.feature.startup.domain.usecase.IsCurrentTimeInNightHours(singletonCImpl.bindLoggerProvider.get(), singletonCImpl.bindStartupNightRepositoryProvider.get());
    }

    private MoveMediaItem moveMediaItem() {
      return new MoveMediaItem(singletonCImpl.bindMediaManagerProvider.get());
    }

    private PrepareUpdateApkFile prepareUpdateApkFile() {
      return new PrepareUpdateApkFile(singletonCImpl.bindLoggerProvider.get(), singletonCImpl.bindInAppUpdateRepositoryProvider.get());
    }

    private RecoverUser recoverUser() {
      return new RecoverUser(singletonCImpl.bindLoggerProvider.get(), singletonCImpl.bindUserRepositoryProvider.get());
    }

    private RegisterDevice registerDevice() {
      return new RegisterDevice(singletonCImpl.bindLoggerProvider.get(), singletonCImpl.bindDeviceDataRepositoryProvider.get());
    }

    private RemoveUserProgressInList removeUserProgressInList() {
      return new RemoveUserProgressInList(singletonCImpl.bindLoggerProvider.get(), singletonCImpl.bindListRepositoryProvider.get());
    }

    /**
     * The three telemetry reporters and SetEnvironmentValues take only the logger and no
     * repository.
     */
    private ReportBackButtonClickedEvent reportBackButtonClickedEvent() {
      return new ReportBackButtonClickedEvent(singletonCImpl.bindLoggerProvider.get());
    }

    private ReportScreenOpenedEvent reportScreenOpenedEvent() {
      return new ReportScreenOpenedEvent(singletonCImpl.bindLoggerProvider.get());
    }

    private ReportUnitFinishedEvent reportUnitFinishedEvent() {
      return new ReportUnitFinishedEvent(singletonCImpl.bindLoggerProvider.get());
    }

    private ResetAssetsInfo resetAssetsInfo() {
      return new ResetAssetsInfo(singletonCImpl.bindLoggerProvider.get(), singletonCImpl.bindAssetsRepositoryProvider.get());
    }

    private SaveUser saveUser() {
      return new SaveUser(singletonCImpl.bindLoggerProvider.get(), singletonCImpl.bindUserRepositoryProvider.get());
    }

    private SaveUserDiagnosticsActivity saveUserDiagnosticsActivity() {
      return new SaveUserDiagnosticsActivity(singletonCImpl.bindLoggerProvider.get(), singletonCImpl.bindStudyRepositoryProvider.get());
    }

    private SaveUserPlayZoneMedia saveUserPlayZoneMedia() {
      return new SaveUserPlayZoneMedia(singletonCImpl.bindLoggerProvider.get(), singletonCImpl.bindPlayZoneRepositoryProvider.get());
    }

    private SearchUnitsById searchUnitsById() {
      return new SearchUnitsById(singletonCImpl.bindLoggerProvider.get(), singletonCImpl.bindExploreRepositoryProvider.get());
    }

    private SearchUnitsByTarget searchUnitsByTarget() {
      return new SearchUnitsByTarget(singletonCImpl.bindLoggerProvider.get(), singletonCImpl.bindExploreRepositoryProvider.get());
    }

    private SetEnvironmentValues setEnvironmentValues() {
      return new SetEnvironmentValues(singletonCImpl.bindLoggerProvider.get());
    }

    /**
     * Uses the asset-management feature's repository (root case 23), which reads only
     * AssetsExtraDataManager.
     */
    private SetOfflineAssetsZipFile setOfflineAssetsZipFile() {
      return new SetOfflineAssetsZipFile(singletonCImpl.bindLoggerProvider.get(), singletonCImpl.bindAssetManagementRepositoryProvider.get());
    }

    private SetReminderForAskToUpdateTomorrow setReminderForAskToUpdateTomorrow() {
      return new SetReminderForAskToUpdateTomorrow(singletonCImpl.bindLoggerProvider.get(), singletonCImpl.bindInAppUpdateRepositoryProvider.get());
    }

    private SetReviewedUnitIndex setReviewedUnitIndex() {
      return new SetReviewedUnitIndex(singletonCImpl.bindLoggerProvider.get(), singletonCImpl.bindStudyRepositoryProvider.get());
    }

    private SetStudyWorkDayComplete setStudyWorkDayComplete() {
      return new SetStudyWorkDayComplete(singletonCImpl.bindLoggerProvider.get(), singletonCImpl.bindStudyRepositoryProvider.get());
    }

    /**
     * Reads the startup-package in-app update repository, the one built over the app-version API
     * (root case 2), not the download-based one that PrepareUpdateApkFile uses.
     */
    private ShouldAskForNewUpdate shouldAskForNewUpdate() {
      return new ShouldAskForNewUpdate(singletonCImpl.bindLoggerProvider.get(), singletonCImpl.bindStartUpInAppUpdateRepositoryProvider.get());
    }

    private ShouldShowAboutUs shouldShowAboutUs() {
      return new ShouldShowAboutUs(singletonCImpl.bindLoggerProvider.get(), singletonCImpl.bindStartUpAboutUsRepositoryProvider.get());
    }

    private ShouldUpdateListsAndUnitsInDatabase shouldUpdateListsAndUnitsInDatabase() {
      return new ShouldUpdateListsAndUnitsInDatabase(singletonCImpl.bindLoggerProvider.get(), singletonCImpl.bindStartupUnitListRepositoryProvider.get());
    }

    private UpdateListsAndUnitsInDatabase updateListsAndUnitsInDatabase() {
      return new UpdateListsAndUnitsInDatabase(singletonCImpl.bindLoggerProvider.get(), singletonCImpl.bindUnitListRepositoryProvider.get());
    }

    private UpdateUserProgress updateUserProgress() {
      return new UpdateUserProgress(singletonCImpl.bindLoggerProvider.get(), singletonCImpl.bindUserListRepositoryProvider.get());
    }

    private ValidateExplorerPassword validateExplorerPassword() {
      return new ValidateExplorerPassword(singletonCImpl.bindLoggerProvider.get(), singletonCImpl.bindUserListRepositoryProvider.get());
    }

    private ValidateProgressPassword validateProgressPassword() {
      return new ValidateProgressPassword(singletonCImpl.bindLoggerProvider.get(), singletonCImpl.bindUserListRepositoryProvider.get());
    }

    /**
     * Only stores id-tagged providers; no ViewModel or use case exists until a get() runs. The ids
     * 0 to 18 follow the alphabetical order of the ViewModel class names and must equal the case
     * numbers in the nested SwitchingProvider.
     */
    private void initialize(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      this.aboutUsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
      this.assetManagementViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1);
      this.batteryViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2);
      this.exploreViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3);
      this.homeViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 4);
      this.inAppUpdateViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 5);
      this.inDatabaseSaveListsAndUnitsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 6);
      this.libraryViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7);
      this.listManagementViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 8);
      this.mediaManagerViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 9);
      this.nightViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 10);
      this.playZoneViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 11);
      this.reviewViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 12);
      this.settingsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 13);
      this.startupViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 14);
      this.studyViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 15);
      this.telemetryViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 16);
      this.unitViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 17);
      this.userManagementViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 18);
    }

    /**
     * Keys are fully qualified class names, so renaming or moving a ViewModel class means updating
     * its string here. The raw casts let a provider of a specific ViewModel sit in a map of
     * Provider<ViewModel>. Guava's builder throws IllegalArgumentException at build() if two
     * entries share a key, and a new map is built on every call.
     */
    @Override
    public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
      return ImmutableMap.<String, Provider<ViewModel>>builderWithExpectedSize(19).put("org.calterio.danak.feature.about_us.presentation.AboutUsViewModel", ((Provider) aboutUsViewModelProvider)).put("org.calterio.danak.feature.asset_management.presentation.AssetManagementViewModel", ((Provider) assetManagementViewModelProvider)).put("org.calterio.danak.feature.battery.presentation.BatteryViewModel", ((Provider) batteryViewModelProvider)).put("org.calterio.danak.feature.explore.presentation.ExploreViewModel", ((Provider) exploreViewModelProvider)).put("org.calterio.danak.feature.home.presentation.HomeViewModel", ((Provider) homeViewModelProvider)).put("org.calterio.danak.feature.in_app_update.presentation.InAppUpdateViewModel", ((Provider) inAppUpdateViewModelProvider)).put("org.calterio.danak.feature.list_management.presentation.InDatabaseSaveListsAndUnitsViewModel", ((Provider) inDatabaseSaveListsAndUnitsViewModelProvider)).put("org.calterio.danak.feature.library.presentation.LibraryViewModel", ((Provider) libraryViewModelProvider)).put("org.calterio.danak.feature.list_management.presentation.ListManagementViewModel", ((Provider) listManagementViewModelProvider)).put("org.calterio.danak.feature.media_management.presentation.MediaManagerViewModel", ((Provider) mediaManagerViewModelProvider)).put("org.calterio.danak.feature.night.presentation.NightViewModel", ((Provider) nightViewModelProvider)).put("org.calterio.danak.feature.play_zone.presentation.PlayZoneViewModel", ((Provider) playZoneViewModelProvider)).put("org.calterio.danak.feature.study.presentation.ReviewViewModel", ((Provider) reviewViewModelProvider)).put("org.calterio.danak.feature.settings.presentation.SettingsViewModel", ((Provider) settingsViewModelProvider)).put("org.calterio.danak.feature.startup.presentation.StartupViewModel", ((Provider) startupViewModelProvider)).put("org.calterio.danak.feature.study.presentation.StudyViewModel", ((Provider) studyViewModelProvider)).put("org.calterio.danak.feature.telemetry.presentation.TelemetryViewModel", ((Provider) telemetryViewModelProvider)).put("org.calterio.danak.feature.unit.presentation.UnitViewModel", ((Provider) unitViewModelProvider)).put("org.calterio.danak.feature.user_management.presentation.UserManagementViewModel", ((Provider) userManagementViewModelProvider)).build();
    }

    /**
     * Builds one ViewModel per get() according to its id, calling the component's helper methods,
     * so every ViewModel receives its own new use case objects.
     */
    @SuppressWarnings("unchecked")
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl, ViewModelCImpl viewModelCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      @Override
      public T get() {
        switch (id) {
          case 0: // org.calterio.danak.feature.about_us.presentation.AboutUsViewModel 
          return (T) new AboutUsViewModel(viewModelCImpl.disableAboutUs());

          case 1: // org.calterio.danak.feature.asset_management.presentation.AssetManagementViewModel 
          // Also receives the root's WorkManager, the same cached instance that the asset
          // installation workers and StartupViewModel receive.
          return (T) new AssetManagementViewModel(viewModelCImpl.setOfflineAssetsZipFile(), singletonCImpl.provideWorkManagerProvider.get());

          case 2: // org.calterio.danak.feature.battery.presentation.BatteryViewModel 
          return (T) new BatteryViewModel(viewModelCImpl.getBatteryStatus());

          case 3: // org.calterio.danak.feature.explore.presentation.ExploreViewModel 
          // Several use cases here share the cached explore repository (root case 25), which reads
          // only the unit-list DAO.
          return (T) new ExploreViewModel(viewModelCImpl.savedStateHandle, viewModelCImpl.getPagesCount(), viewModelCImpl.getExploreUnits(), viewModelCImpl.searchUnitsById(), viewModelCImpl.searchUnitsByTarget());

          case 4: // org.calterio.danak.feature.home.presentation.HomeViewModel 
          // Takes no dependencies at all.
          return (T) new HomeViewModel();

          case 5: // org.calterio.danak.feature.in_app_update.presentation.InAppUpdateViewModel 
          return (T) new InAppUpdateViewModel(viewModelCImpl.prepareUpdateApkFile(), viewModelCImpl.setReminderForAskToUpdateTomorrow());

          case 6: // org.calterio.danak.feature.list_management.presentation.InDatabaseSaveListsAndUnitsViewModel 
          return (T) new InDatabaseSaveListsAndUnitsViewModel(viewModelCImpl.updateListsAndUnitsInDatabase());

          case 7: // org.calterio.danak.feature.library.presentation.LibraryViewModel 
          return (T) new LibraryViewModel(viewModelCImpl.getSessionLibraryUnits());

          case 8: // org.calterio.danak.feature.list_management.presentation.ListManagementViewModel 
          // The three list use cases each get a new object, but all sit on the same cached list
          // repository (root case 30).
          return (T) new ListManagementViewModel(viewModelCImpl.savedStateHandle, viewModelCImpl.getStudyListsWithProgressStatus(), viewModelCImpl.changeActiveStudyList(), viewModelCImpl.removeUserProgressInList());

          case 9: // org.calterio.danak.feature.media_management.presentation.MediaManagerViewModel 
          return (T) new MediaManagerViewModel(viewModelCImpl.getMediaList(), viewModelCImpl.deleteMediaItem(), viewModelCImpl.moveMediaItem(), viewModelCImpl.savedStateHandle);

          case 10: // org.calterio.danak.feature.night.presentation.NightViewModel 
          return (T) new NightViewModel(viewModelCImpl.isCurrentTimeInNightHours());

          case 11: // org.calterio.danak.feature.play_zone.presentation.PlayZoneViewModel 
          // The four play zone use cases share one cached play zone repository, which in turn
          // shares PlayZoneMediaManager with the media manager repository.
          return (T) new PlayZoneViewModel(viewModelCImpl.savedStateHandle, viewModelCImpl.getSessionPlayZoneUnits(), viewModelCImpl.getUserPlayZoneMedia(), viewModelCImpl.deleteUserPlayZoneMedia(), viewModelCImpl.saveUserPlayZoneMedia());

          case 12: // org.calterio.danak.feature.study.presentation.ReviewViewModel 
          // ReviewViewModel and StudyViewModel (case 15) each call getSessionStudyUnits() and
          // getSessionStarColors(), so each gets its own use case objects over the shared study
          // repository.
          return (T) new ReviewViewModel(viewModelCImpl.savedStateHandle, viewModelCImpl.getSessionStudyUnits(), viewModelCImpl.getSessionStarColors(), viewModelCImpl.getTotalLevelCount(), viewModelCImpl.getSessionLevelColors(), viewModelCImpl.checkIfNewLevelReached(), viewModelCImpl.getCurrentReachedLevel(), viewModelCImpl.getReviewedUnitIndexes(), viewModelCImpl.setReviewedUnitIndex());

          case 13: // org.calterio.danak.feature.settings.presentation.SettingsViewModel 
          // Receives the settings-package GetUnitDetail and four use cases over the user-list
          // repository, plus the assets and settings device data repositories.
          return (T) new SettingsViewModel(viewModelCImpl.savedStateHandle, viewModelCImpl.getUnitDetail(), viewModelCImpl.validateProgressPassword(), viewModelCImpl.updateUserProgress(), viewModelCImpl.validateExplorerPassword(), viewModelCImpl.getUserProgressInActiveList(), viewModelCImpl.resetAssetsInfo(), viewModelCImpl.getDeviceInfo());

          case 14: // org.calterio.danak.feature.startup.presentation.StartupViewModel 
          // Takes ten dependencies, the most of any case here, including WorkManager; every
          // repository it reads comes from the startup-package bindings rather than the feature
          // ones.
          return (T) new StartupViewModel(viewModelCImpl.getActiveStudyList(), viewModelCImpl.getActiveUser(), viewModelCImpl.checkIfStudyWorkDayIsComplete(), viewModelCImpl.isCurrentTimeInNightHours2(), viewModelCImpl.checkAssetsAvailability(), viewModelCImpl.shouldShowAboutUs(), viewModelCImpl.isActiveListCompleted(), viewModelCImpl.shouldUpdateListsAndUnitsInDatabase(), viewModelCImpl.shouldAskForNewUpdate(), singletonCImpl.provideWorkManagerProvider.get());

          case 15: // org.calterio.danak.feature.study.presentation.StudyViewModel 
          return (T) new StudyViewModel(viewModelCImpl.savedStateHandle, viewModelCImpl.getSessionStudyUnits(), viewModelCImpl.getStudyUnitIndex(), viewModelCImpl.increaseStudyUnitIndex(), viewModelCImpl.getSessionStarColors(), viewModelCImpl.setStudyWorkDayComplete(), viewModelCImpl.getLastCompletedStudyUnitStep(), viewModelCImpl.advanceUserProgress(), viewModelCImpl.saveUserDiagnosticsActivity());

          case 16: // org.calterio.danak.feature.telemetry.presentation.TelemetryViewModel 
          // All six arguments except the handle and the device identifier depend only on the
          // logger; GetDeviceIdentifier adds the telemetry device data repository.
          return (T) new TelemetryViewModel(viewModelCImpl.savedStateHandle, viewModelCImpl.setEnvironmentValues(), viewModelCImpl.reportScreenOpenedEvent(), viewModelCImpl.reportBackButtonClickedEvent(), viewModelCImpl.reportUnitFinishedEvent(), viewModelCImpl.getDeviceIdentifier());

          case 17: // org.calterio.danak.feature.unit.presentation.UnitViewModel 
          // Receives the unit-package GetUnitDetail from getUnitDetail2() together with
          // GetDistinctPassedUnitsData, both over the unit-package repository.
          return (T) new UnitViewModel(viewModelCImpl.savedStateHandle, viewModelCImpl.getUnitDetail2(), viewModelCImpl.getDistinctPassedUnitsData());

          case 18: // org.calterio.danak.feature.user_management.presentation.UserManagementViewModel 
          // Five of these use cases sit on the user-management repositories, which reach the
          // recovery and device-registration services on the default Retrofit.
          return (T) new UserManagementViewModel(viewModelCImpl.getNonArchivedUsers(), viewModelCImpl.changeActiveUser(), viewModelCImpl.saveUser(), viewModelCImpl.checkDeviceRegistered(), viewModelCImpl.registerDevice(), viewModelCImpl.recoverUser());

          // Any id outside 0 to 18 throws AssertionError.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  // Sits between the root and each activity; it owns one cached ActivityRetainedLifecycle and
  // creates activity builders that share it.
  private static final class ActivityRetainedCImpl extends DanakApplication_HiltComponents.ActivityRetainedC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    private Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

    private ActivityRetainedCImpl(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;

      initialize();

    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // DoubleCheck makes the lifecycle a single instance per retained component, so
      // getActivityRetainedLifecycle returns the same object on every call.
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonCImpl, activityRetainedCImpl, 0));
    }

    /**
     * Each activity builder shares this retained component, so activities built from it reach the
     * same lifecycle object and hand the same retained parent to their ViewModel builders.
     */
    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return provideActivityRetainedLifecycleProvider.get();
    }

    /**
     * Only id 0 exists at this level; any other id throws AssertionError.
     */
    @SuppressWarnings("unchecked")
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @Override
      public T get() {
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle 
          return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          default: throw new AssertionError(id);
        }
      }
    }
  }

  // Service-level component that hangs directly off the root; it fills the one injected field of
  // ReportProgressService.
  private static final class ServiceCImpl extends DanakApplication_HiltComponents.ServiceC {
    private final SingletonCImpl singletonCImpl;

    private final ServiceCImpl serviceCImpl = this;

    private ServiceCImpl(SingletonCImpl singletonCImpl, Service serviceParam) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public void injectReportProgressService(ReportProgressService reportProgressService) {
      injectReportProgressService2(reportProgressService);
    }

    /**
     * Builds the settings-package ReportUsersProgress over the user-list repository. The root has
     * a same-named startup-package class over the progress-monitoring repository, used by
     * ProgressReportWorker. Each injection gets a new use case object.
     */
    private org.calterio.danak.feature.settings.domain.usecase.ReportUsersProgress reportUsersProgress() {
      return new org.calterio.danak.feature.settings.domain.usecase.ReportUsersProgress(singletonCImpl.bindLoggerProvider.get(), singletonCImpl.bindUserListRepositoryProvider.get());
    }

    @CanIgnoreReturnValue
    private ReportProgressService injectReportProgressService2(ReportProgressService instance) {
      ReportProgressService_MembersInjector.injectReportUsersProgress(instance, reportUsersProgress());
      return instance;
    }
  }

  // Root of the graph. It holds the application context module and the long-lived providers, most
  // of them wrapped in DoubleCheck, so each repository, client, preference manager and the
  // database is built once and shared by every lower component.
  private static final class SingletonCImpl extends DanakApplication_HiltComponents.SingletonC {
    private final ApplicationContextModule applicationContextModule;

    private final SingletonCImpl singletonCImpl = this;

    /**
     * A bare SwitchingProvider. bindLoggerProvider wraps it, and every use case reads that
     * wrapper, so they all share one AppMetricaLogger.
     */
    private Provider<AppMetricaLogger> appMetricaLoggerProvider;

    /**
     * Typed as the Logger interface. The other bind... fields follow the same pairing of a bare
     * provider for the concrete class with a DoubleCheck wrapper typed as the interface; only the
     * wrapper caches.
     */
    private Provider<Logger> bindLoggerProvider;

    /**
     * Default HTTP stack, ids 5 and 4, shared by the app-version, progress-monitoring,
     * report-progress, recovery and device-registration services.
     */
    private Provider<OkHttpClient> provideOkHttpClientProvider;

    private Provider<Retrofit> provideRetrofitProvider;

    private Provider<AppVersionApiService> provideAppVersionApiServiceProvider;

    /**
     * Parent of every ...ExtraDataManager and of PlayZoneMediaManager; its DoubleCheck wrapper
     * means all of them sit on one PreferencesManager.
     */
    private Provider<PreferencesManager> providePreferencesManagerProvider;

    private Provider<AppVersionExtraDataManager> provideAppVersionExtraDataManagerProvider;

    private Provider<RemoteInAppUpdateRepository> remoteInAppUpdateRepositoryProvider;

    /**
     * Startup-package InAppUpdateRepository, distinct from bindInAppUpdateRepositoryProvider: this
     * one is built over the app-version API service, the other over DownloadService.
     */
    private Provider<org.calterio.danak.feature.startup.domain.repository.InAppUpdateRepository> bindStartUpInAppUpdateRepositoryProvider;

    /**
     * Worker factory providers use SingleCheck, which caches without locking, so concurrent first
     * calls may each build a factory; every factory keeps only the root reference, so either
     * result behaves the same.
     */
    private Provider<OfflineAssetInstallationWorker_AssistedFactory> offlineAssetInstallationWorker_AssistedFactoryProvider;

    private Provider<InAppUpdateWorker_AssistedFactory> inAppUpdateWorker_AssistedFactoryProvider;

    private Provider<WorkManager> provideWorkManagerProvider;

    private Provider<AssetsExtraDataManager> provideAssetsExtraDataManagerProvider;

    private Provider<UnitExtraDataManager> provideUnitExtraDataManagerProvider;

    private Provider<DeviceStorageAssetDeliveryRepository> deviceStorageAssetDeliveryRepositoryProvider;

    /**
     * Offline and online delivery share the interface type AssetDeliveryRepository, so the two
     * bindings live in separate fields and each install use case names the one it needs.
     */
    private Provider<AssetDeliveryRepository> bindOfflineAssetDeliveryRepositoryProvider;

    private Provider<Http2AssetDeliveryRepository> http2AssetDeliveryRepositoryProvider;

    private Provider<AssetDeliveryRepository> bindOnlineAssetDeliveryRepositoryProvider;

    private Provider<OnlineAssetInstallationWorker_AssistedFactory> onlineAssetInstallationWorker_AssistedFactoryProvider;

    /**
     * A second HTTP stack, ids 17 and 16, used only to build DownloadService, which the online
     * asset repository and the in-app-update feature's repository both take.
     */
    private Provider<OkHttpClient> provideDownloadOkHttpClientProvider;

    private Provider<Retrofit> provideDownloadRetrofitProvider;

    private Provider<DownloadService> provideDownloadServiceProvider;

    private Provider<ProgressMonitoringApiService> provideProgressMonitoringApiServiceProvider;

    private Provider<DeviceExtraDataManager> provideDeviceExtraDataManagerProvider;

    private Provider<RemoteProgressMonitoringRepository> remoteProgressMonitoringRepositoryProvider;

    private Provider<ProgressMonitoringRepository> bindProgressMonitoringRepositoryProvider;

    private Provider<ProgressReportWorker_AssistedFactory> progressReportWorker_AssistedFactoryProvider;

    private Provider<LocalAboutUsRepository> localAboutUsRepositoryProvider;

    private Provider<AboutUsRepository> bindAboutUsRepositoryProvider;

    private Provider<LocalAssetManagementRepository> localAssetManagementRepositoryProvider;

    private Provider<AssetManagementRepository> bindAssetManagementRepositoryProvider;

    private Provider<LocalBatteryRepository> localBatteryRepositoryProvider;

    private Provider<BatteryRepository> bindBatteryRepositoryProvider;

    private Provider<LocalExploreRepository> localExploreRepositoryProvider;

    private Provider<ExploreRepository> bindExploreRepositoryProvider;

    /**
     * The trailing 2 marks a second class with the same simple name from another package; here it
     * is the in-app-update feature's RemoteInAppUpdateRepository.
     */
    private Provider<org.calterio.danak.feature.in_app_update.data.repository.RemoteInAppUpdateRepository> remoteInAppUpdateRepositoryProvider2;

    private Provider<InAppUpdateRepository> bindInAppUpdateRepositoryProvider;

    private Provider<UnitManager> provideUnitManagerProvider;

    private Provider<LocalUnitListRepository> localUnitListRepositoryProvider;

    private Provider<org.calterio.danak.feature.list_management.domain.repository.UnitListRepository> bindUnitListRepositoryProvider;

    private Provider<LocalLibraryRepository> localLibraryRepositoryProvider;

    private Provider<LibraryRepository> bindLibraryRepositoryProvider;

    private Provider<LocalListRepository> localListRepositoryProvider;

    private Provider<ListRepository> bindListRepositoryProvider;

    private Provider<PlayZoneMediaManager> providePlayZoneMediaManagerProvider;

    private Provider<LocalMediaManagerRepository> localMediaManagerRepositoryProvider;

    private Provider<MediaManagerRepository> bindMediaManagerProvider;

    private Provider<LocalNightRepository> localNightRepositoryProvider;

    private Provider<NightRepository> bindNightRepositoryProvider;

    private Provider<LocalPlayZoneRepository> localPlayZoneRepositoryProvider;

    private Provider<PlayZoneRepository> bindPlayZoneRepositoryProvider;

    private Provider<LocalStudyRepository> localStudyRepositoryProvider;

    private Provider<org.calterio.danak.feature.study.domain.repository.StudyRepository> bindStudyRepositoryProvider;

    private Provider<LocalUnitRepository> localUnitRepositoryProvider;

    private Provider<UnitRepository> bindSettingsUnitRepositoryProvider;

    private Provider<ReportProgressApiService> provideReportProgressApiServiceProvider;

    private Provider<LocalUserListRepository> localUserListRepositoryProvider;

    private Provider<UserListRepository> bindUserListRepositoryProvider;

    private Provider<LocalAssetsRepository> localAssetsRepositoryProvider;

    private Provider<AssetsRepository> bindAssetsRepositoryProvider;

    private Provider<LocalDeviceDataRepository> localDeviceDataRepositoryProvider;

    private Provider<org.calterio.danak.feature.settings.domain.repository.DeviceDataRepository> bindSettingsDeviceDataRepositoryProvider;

    /**
     * From here down, the numbered local... fields hold the startup, telemetry, unit and
     * user-management variants of repositories that also exist in other feature packages under the
     * same simple names.
     */
    private Provider<org.calterio.danak.feature.startup.data.repository.LocalUnitListRepository> localUnitListRepositoryProvider2;

    private Provider<UnitListRepository> bindStartupUnitListRepositoryProvider;

    private Provider<LocalUserRepository> localUserRepositoryProvider;

    private Provider<UserRepository> bindStartupUserRepositoryProvider;

    private Provider<org.calterio.danak.feature.startup.data.repository.LocalStudyRepository> localStudyRepositoryProvider2;

    private Provider<StudyRepository> bindStartupStudyRepositoryProvider;

    private Provider<org.calterio.danak.feature.startup.data.repository.LocalNightRepository> localNightRepositoryProvider2;

    private Provider<org.calterio.danak.feature.startup.domain.repository.NightRepository> bindStartupNightRepositoryProvider;

    private Provider<org.calterio.danak.feature.startup.data.repository.LocalAssetManagementRepository> localAssetManagementRepositoryProvider2;

    private Provider<org.calterio.danak.feature.startup.domain.repository.AssetManagementRepository> bindStartupAssetManagementRepositoryProvider;

    private Provider<org.calterio.danak.feature.startup.data.repository.LocalAboutUsRepository> localAboutUsRepositoryProvider2;

    private Provider<org.calterio.danak.feature.startup.domain.repository.AboutUsRepository> bindStartUpAboutUsRepositoryProvider;

    private Provider<org.calterio.danak.feature.telemetry.data.repository.LocalDeviceDataRepository> localDeviceDataRepositoryProvider2;

    private Provider<org.calterio.danak.feature.telemetry.domain.repository.DeviceDataRepository> bindTelemetryDeviceDataRepositoryProvider;

    private Provider<org.calterio.danak.feature.unit.data.repository.LocalUnitRepository> localUnitRepositoryProvider2;

    private Provider<org.calterio.danak.feature.unit.domain.repository.UnitRepository> bindUnitRepositoryProvider;

    private Provider<RecoveryUserService> provideRecoveryUserServiceProvider;

    private Provider<org.calterio.danak.feature.user_management.data.repository.LocalUserRepository> localUserRepositoryProvider2;

    private Provider<org.calterio.danak.feature.user_management.domain.repository.UserRepository> bindUserRepositoryProvider;

    private Provider<RegisterDeviceService> provideRegisterDeviceServiceProvider;

    private Provider<org.calterio.danak.feature.user_management.data.repository.LocalDeviceDataRepository> localDeviceDataRepositoryProvider3;

    private Provider<DeviceDataRepository> bindDeviceDataRepositoryProvider;

    /**
     * Read through applicationDatabase(). Its first use may come from any repository case that
     * needs a DAO, or from UnitManager in case 28, depending on which object is requested first.
     */
    private Provider<ApplicationDatabase> provideApplicationDatabaseProvider;

    /**
     * Stores the context module before initialize runs, so cases 7, 9, 28 and 53, which read
     * applicationContextModule, always find it set.
     */
    private SingletonCImpl(ApplicationContextModule applicationContextModuleParam) {
      this.applicationContextModule = applicationContextModuleParam;
      initialize(applicationContextModuleParam);

    }

    /**
     * The database is scoped (@Singleton), so every call returns the one cached instance (id 53).
     */
    private ApplicationDatabase applicationDatabase() {
      return provideApplicationDatabaseProvider.get();
    }

    /**
     * Every DAO accessor from here down asks the one shared database for its DAO.
     */
    private DiagnosticsActivityDAO diagnosticsActivityDAO() {
      return DatabaseModule_ProvideDiagnosticsActivityDaoFactory.provideDiagnosticsActivityDao(applicationDatabase());
    }

    /**
     * Used by the in-app update worker factory in case 0. Each worker gets a new use case object
     * over the cached startup in-app update repository.
     */
    private GetLastAvailableAppVersion getLastAvailableAppVersion() {
      return new GetLastAvailableAppVersion(bindLoggerProvider.get(), bindStartUpInAppUpdateRepositoryProvider.get());
    }

    /**
     * The offline and online install use cases differ only in the repository they receive: device
     * storage (case 10) here, HTTP download (case 14) in installAssetsOnline.
     */
    private InstallAssetsOffline installAssetsOffline() {
      return new InstallAssetsOffline(bindLoggerProvider.get(), bindOfflineAssetDeliveryRepositoryProvider.get());
    }

    private InstallAssetsOnline installAssetsOnline() {
      return new InstallAssetsOnline(bindLoggerProvider.get(), bindOnlineAssetDeliveryRepositoryProvider.get());
    }

    private ListDAO listDAO() {
      return DatabaseModule_ProvideListDaoFactory.provideListDao(applicationDatabase());
    }

    private RemedialUnitDAO remedialUnitDAO() {
      return DatabaseModule_ProvideRemedialUnitDaoFactory.provideRemedialUnitDao(applicationDatabase());
    }

    /**
     * The startup-package ReportUsersProgress, wired to the progress-monitoring repository for
     * ProgressReportWorker; not the settings-package class used by the service.
     */
    private ReportUsersProgress reportUsersProgress() {
      return new ReportUsersProgress(bindLoggerProvider.get(), bindProgressMonitoringRepositoryProvider.get());
    }

    private UnitDAO unitDAO() {
      return DatabaseModule_ProvideUnitDaoFactory.provideUnitDao(applicationDatabase());
    }

    private UnitListDAO unitListDAO() {
      return DatabaseModule_ProvideUnitListDaoFactory.provideUnitListDao(applicationDatabase());
    }

    private UserActivityDAO userActivityDAO() {
      return DatabaseModule_ProvideUserActivityDaoFactory.provideUserActivityDao(applicationDatabase());
    }

    private UserDAO userDAO() {
      return DatabaseModule_ProvideUserDaoFactory.provideUserDao(applicationDatabase());
    }

    /**
     * Wires every provider field without building anything. Each SwitchingProvider only stores an
     * id, and its object is created on the first get(). The order of these assignments therefore
     * only matters in one way: every field a case reads must be set before the first get() call.
     * That call happens only after the constructor returns. The ids 0 to 53 must each match
     * exactly one case in SwitchingProvider.get below.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final ApplicationContextModule applicationContextModuleParam) {
      // The raw Provider cast on the next line lets this provider be wrapped as a
      // Provider<Logger>; the wrapper, not this field, holds the cached instance.
      this.appMetricaLoggerProvider = new SwitchingProvider<>(singletonCImpl, 1);
      this.bindLoggerProvider = DoubleCheck.provider((Provider) appMetricaLoggerProvider);
      this.provideOkHttpClientProvider = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(singletonCImpl, 5));
      this.provideRetrofitProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonCImpl, 4));
      this.provideAppVersionApiServiceProvider = DoubleCheck.provider(new SwitchingProvider<AppVersionApiService>(singletonCImpl, 3));
      this.providePreferencesManagerProvider = DoubleCheck.provider(new SwitchingProvider<PreferencesManager>(singletonCImpl, 7));
      this.provideAppVersionExtraDataManagerProvider = DoubleCheck.provider(new SwitchingProvider<AppVersionExtraDataManager>(singletonCImpl, 6));
      // The bare provider would build a new RemoteInAppUpdateRepository on each get().
      // ShouldAskForNewUpdate and GetLastAvailableAppVersion read the DoubleCheck wrapper instead,
      // so they share one instance.
      this.remoteInAppUpdateRepositoryProvider = new SwitchingProvider<>(singletonCImpl, 2);
      this.bindStartUpInAppUpdateRepositoryProvider = DoubleCheck.provider((Provider) remoteInAppUpdateRepositoryProvider);
      // SingleCheck rather than DoubleCheck: the factory is cached, but a race on the first get()
      // may create it more than once, which is harmless since it holds no state of its own.
      this.inAppUpdateWorker_AssistedFactoryProvider = SingleCheck.provider(new SwitchingProvider<InAppUpdateWorker_AssistedFactory>(singletonCImpl, 0));
      this.provideWorkManagerProvider = DoubleCheck.provider(new SwitchingProvider<WorkManager>(singletonCImpl, 9));
      this.provideAssetsExtraDataManagerProvider = DoubleCheck.provider(new SwitchingProvider<AssetsExtraDataManager>(singletonCImpl, 11));
      this.provideUnitExtraDataManagerProvider = DoubleCheck.provider(new SwitchingProvider<UnitExtraDataManager>(singletonCImpl, 12));
      this.deviceStorageAssetDeliveryRepositoryProvider = new SwitchingProvider<>(singletonCImpl, 10);
      this.bindOfflineAssetDeliveryRepositoryProvider = DoubleCheck.provider((Provider) deviceStorageAssetDeliveryRepositoryProvider);
      this.offlineAssetInstallationWorker_AssistedFactoryProvider = SingleCheck.provider(new SwitchingProvider<OfflineAssetInstallationWorker_AssistedFactory>(singletonCImpl, 8));
      this.provideDownloadOkHttpClientProvider = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(singletonCImpl, 17));
      this.provideDownloadRetrofitProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonCImpl, 16));
      this.provideDownloadServiceProvider = DoubleCheck.provider(new SwitchingProvider<DownloadService>(singletonCImpl, 15));
      this.http2AssetDeliveryRepositoryProvider = new SwitchingProvider<>(singletonCImpl, 14);
      this.bindOnlineAssetDeliveryRepositoryProvider = DoubleCheck.provider((Provider) http2AssetDeliveryRepositoryProvider);
      this.onlineAssetInstallationWorker_AssistedFactoryProvider = SingleCheck.provider(new SwitchingProvider<OnlineAssetInstallationWorker_AssistedFactory>(singletonCImpl, 13));
      this.provideProgressMonitoringApiServiceProvider = DoubleCheck.provider(new SwitchingProvider<ProgressMonitoringApiService>(singletonCImpl, 20));
      this.provideDeviceExtraDataManagerProvider = DoubleCheck.provider(new SwitchingProvider<DeviceExtraDataManager>(singletonCImpl, 21));
      this.remoteProgressMonitoringRepositoryProvider = new SwitchingProvider<>(singletonCImpl, 19);
      this.bindProgressMonitoringRepositoryProvider = DoubleCheck.provider((Provider) remoteProgressMonitoringRepositoryProvider);
      this.progressReportWorker_AssistedFactoryProvider = SingleCheck.provider(new SwitchingProvider<ProgressReportWorker_AssistedFactory>(singletonCImpl, 18));
      this.localAboutUsRepositoryProvider = new SwitchingProvider<>(singletonCImpl, 22);
      this.bindAboutUsRepositoryProvider = DoubleCheck.provider((Provider) localAboutUsRepositoryProvider);
      this.localAssetManagementRepositoryProvider = new SwitchingProvider<>(singletonCImpl, 23);
      this.bindAssetManagementRepositoryProvider = DoubleCheck.provider((Provider) localAssetManagementRepositoryProvider);
      this.localBatteryRepositoryProvider = new SwitchingProvider<>(singletonCImpl, 24);
      this.bindBatteryRepositoryProvider = DoubleCheck.provider((Provider) localBatteryRepositoryProvider);
      this.localExploreRepositoryProvider = new SwitchingProvider<>(singletonCImpl, 25);
      this.bindExploreRepositoryProvider = DoubleCheck.provider((Provider) localExploreRepositoryProvider);
      this.remoteInAppUpdateRepositoryProvider2 = new SwitchingProvider<>(singletonCImpl, 26);
      this.bindInAppUpdateRepositoryProvider = DoubleCheck.provider((Provider) remoteInAppUpdateRepositoryProvider2);
      this.provideUnitManagerProvider = DoubleCheck.provider(new SwitchingProvider<UnitManager>(singletonCImpl, 28));
      // The list-management repository needs UnitManager, so its first get() also builds
      // UnitManager and, through it, the database.
      this.localUnitListRepositoryProvider = new SwitchingProvider<>(singletonCImpl, 27);
      this.bindUnitListRepositoryProvider = DoubleCheck.provider((Provider) localUnitListRepositoryProvider);
      this.localLibraryRepositoryProvider = new SwitchingProvider<>(singletonCImpl, 29);
      this.bindLibraryRepositoryProvider = DoubleCheck.provider((Provider) localLibraryRepositoryProvider);
      this.localListRepositoryProvider = new SwitchingProvider<>(singletonCImpl, 30);
      this.bindListRepositoryProvider = DoubleCheck.provider((Provider) localListRepositoryProvider);
      this.providePlayZoneMediaManagerProvider = DoubleCheck.provider(new SwitchingProvider<PlayZoneMediaManager>(singletonCImpl, 32));
      this.localMediaManagerRepositoryProvider = new SwitchingProvider<>(singletonCImpl, 31);
      this.bindMediaManagerProvider = DoubleCheck.provider((Provider) localMediaManagerRepositoryProvider);
      this.localNightRepositoryProvider = new SwitchingProvider<>(singletonCImpl, 33);
      this.bindNightRepositoryProvider = DoubleCheck.provider((Provider) localNightRepositoryProvider);
      this.localPlayZoneRepositoryProvider = new SwitchingProvider<>(singletonCImpl, 34);
      this.bindPlayZoneRepositoryProvider = DoubleCheck.provider((Provider) localPlayZoneRepositoryProvider);
      this.localStudyRepositoryProvider = new SwitchingProvider<>(singletonCImpl, 35);
      this.bindStudyRepositoryProvider = DoubleCheck.provider((Provider) localStudyRepositoryProvider);
      this.localUnitRepositoryProvider = new SwitchingProvider<>(singletonCImpl, 36);
      this.bindSettingsUnitRepositoryProvider = DoubleCheck.provider((Provider) localUnitRepositoryProvider);
      // Only the settings user-list repository takes ReportProgressApiService, and it reaches it
      // through this cached provider.
      this.provideReportProgressApiServiceProvider = DoubleCheck.provider(new SwitchingProvider<ReportProgressApiService>(singletonCImpl, 38));
      this.localUserListRepositoryProvider = new SwitchingProvider<>(singletonCImpl, 37);
      this.bindUserListRepositoryProvider = DoubleCheck.provider((Provider) localUserListRepositoryProvider);
      this.localAssetsRepositoryProvider = new SwitchingProvider<>(singletonCImpl, 39);
      this.bindAssetsRepositoryProvider = DoubleCheck.provider((Provider) localAssetsRepositoryProvider);
      this.localDeviceDataRepositoryProvider = new SwitchingProvider<>(singletonCImpl, 40);
      this.bindSettingsDeviceDataRepositoryProvider = DoubleCheck.provider((Provider) localDeviceDataRepositoryProvider);
      this.localUnitListRepositoryProvider2 = new SwitchingProvider<>(singletonCImpl, 41);
      this.bindStartupUnitListRepositoryProvider = DoubleCheck.provider((Provider) localUnitListRepositoryProvider2);
      this.localUserRepositoryProvider = new SwitchingProvider<>(singletonCImpl, 42);
      this.bindStartupUserRepositoryProvider = DoubleCheck.provider((Provider) localUserRepositoryProvider);
      this.localStudyRepositoryProvider2 = new SwitchingProvider<>(singletonCImpl, 43);
      this.bindStartupStudyRepositoryProvider = DoubleCheck.provider((Provider) localStudyRepositoryProvider2);
      this.localNightRepositoryProvider2 = new SwitchingProvider<>(singletonCImpl, 44);
      this.bindStartupNightRepositoryProvider = DoubleCheck.provider((Provider) localNightRepositoryProvider2);
      this.localAssetManagementRepositoryProvider2 = new SwitchingProvider<>(singletonCImpl, 45);
      this.bindStartupAssetManagementRepositoryProvider = DoubleCheck.provider((Provider) localAssetManagementRepositoryProvider2);
      this.localAboutUsRepositoryProvider2 = new SwitchingProvider<>(singletonCImpl, 46);
      this.bindStartUpAboutUsRepositoryProvider = DoubleCheck.provider((Provider) localAboutUsRepositoryProvider2);
      this.localDeviceDataRepositoryProvider2 = new SwitchingProvider<>(singletonCImpl, 47);
      this.bindTelemetryDeviceDataRepositoryProvider = DoubleCheck.provider((Provider) localDeviceDataRepositoryProvider2);
      this.localUnitRepositoryProvider2 = new SwitchingProvider<>(singletonCImpl, 48);
      this.bindUnitRepositoryProvider = DoubleCheck.provider((Provider) localUnitRepositoryProvider2);
      this.provideRecoveryUserServiceProvider = DoubleCheck.provider(new SwitchingProvider<RecoveryUserService>(singletonCImpl, 50));
      this.localUserRepositoryProvider2 = new SwitchingProvider<>(singletonCImpl, 49);
      this.bindUserRepositoryProvider = DoubleCheck.provider((Provider) localUserRepositoryProvider2);
      this.provideRegisterDeviceServiceProvider = DoubleCheck.provider(new SwitchingProvider<RegisterDeviceService>(singletonCImpl, 52));
      // All of the root's providers read the database through this one cached provider, whatever
      // their place in this list.
      this.provideApplicationDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<ApplicationDatabase>(singletonCImpl, 53));
      this.localDeviceDataRepositoryProvider3 = new SwitchingProvider<>(singletonCImpl, 51);
      this.bindDeviceDataRepositoryProvider = DoubleCheck.provider((Provider) localDeviceDataRepositoryProvider3);
    }

    /**
     * Called with the application instance; it hands over a worker factory and sets no other
     * fields.
     */
    @Override
    public void injectDanakApplication(DanakApplication danakApplication) {
      injectDanakApplication2(danakApplication);
    }

    /**
     * Returns an empty immutable set, so no module contributes a value for this flag.
     */
    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      return ImmutableSet.<Boolean>of();
    }

    /**
     * Each call creates a new retained-component builder; every retained component it yields
     * shares this root.
     */
    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    /**
     * Each call gives a new service builder; every ServiceCImpl built from it shares this root's
     * cached repositories.
     */
    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      return new ServiceCBuilder(singletonCImpl);
    }

    /**
     * Sets the application's worker factory from a newly built HiltWorkerFactory. The factories
     * inside it are the root's SingleCheck providers, so calling this twice yields two
     * HiltWorkerFactory objects over the same worker factories.
     */
    @CanIgnoreReturnValue
    private DanakApplication injectDanakApplication2(DanakApplication instance) {
      DanakApplication_MembersInjector.injectWorkerFactory(instance, hiltWorkerFactory());
      return instance;
    }

    /**
     * Maps each fully qualified worker class name to its assisted factory provider, four entries
     * in all. A worker class not listed here has no assisted factory in this map, and
     * ImmutableMap.of throws IllegalArgumentException on a duplicate key.
     */
    private Map<String, Provider<WorkerAssistedFactory<? extends ListenableWorker>>> mapOfStringAndProviderOfWorkerAssistedFactoryOf(
        ) {
      return ImmutableMap.<String, Provider<WorkerAssistedFactory<? extends ListenableWorker>>>of("org.calterio.danak.feature.startup.presentation.InAppUpdateWorker", ((Provider) inAppUpdateWorker_AssistedFactoryProvider), "org.calterio.danak.feature.asset_management.presentation.OfflineAssetInstallationWorker", ((Provider) offlineAssetInstallationWorker_AssistedFactoryProvider), "org.calterio.danak.feature.asset_management.presentation.OnlineAssetInstallationWorker", ((Provider) onlineAssetInstallationWorker_AssistedFactoryProvider), "org.calterio.danak.feature.startup.presentation.ProgressReportWorker", ((Provider) progressReportWorker_AssistedFactoryProvider));
    }

    /**
     * Builds the factory from a new map on each call; the map is rebuilt, but the providers inside
     * it are the cached root fields.
     */
    private HiltWorkerFactory hiltWorkerFactory() {
      return WorkerFactoryModule_ProvideFactoryFactory.provideFactory(mapOfStringAndProviderOfWorkerAssistedFactoryOf());
    }

    /**
     * Root-level recipe table. Each id builds one type and pulls its dependencies from sibling
     * fields through singletonCImpl, so one first get() can set off a chain of cached
     * constructions.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // org.calterio.danak.feature.startup.presentation.InAppUpdateWorker_AssistedFactory 
          // Anonymous factory. Each create() builds a new InAppUpdateWorker with a new
          // GetLastAvailableAppVersion, so workers never share a use case object, only the
          // repository beneath it.
          return (T) new InAppUpdateWorker_AssistedFactory() {
            @Override
            public InAppUpdateWorker create(Context context, WorkerParameters parameters) {
              return new InAppUpdateWorker(context, parameters, singletonCImpl.getLastAvailableAppVersion());
            }
          };

          case 1: // org.calterio.danak.core.logger.AppMetricaLogger 
          // No dependencies; bindLoggerProvider caches the result.
          return (T) new AppMetricaLogger();

          case 2: // org.calterio.danak.feature.startup.data.repository.RemoteInAppUpdateRepository 
          // A first get() sets off a chain: the API service (3) needs Retrofit (4), which needs
          // OkHttpClient (5), and the extra-data manager (6) needs PreferencesManager (7). Each
          // link is cached, so later services reuse the same client and preferences.
          return (T) new RemoteInAppUpdateRepository(singletonCImpl.provideAppVersionApiServiceProvider.get(), singletonCImpl.provideAppVersionExtraDataManagerProvider.get());

          case 3: // org.calterio.danak.feature.startup.data.data_source.remote.AppVersionApiService 
          return (T) NetworkModule_ProvideAppVersionApiServiceFactory.provideAppVersionApiService(singletonCImpl.provideRetrofitProvider.get());

          case 4: // retrofit2.Retrofit 
          return (T) NetworkModule_ProvideRetrofitFactory.provideRetrofit(singletonCImpl.provideOkHttpClientProvider.get());

          case 5: // okhttp3.OkHttpClient 
          // This client also backs the progress-monitoring, report-progress, recovery and
          // device-registration services through the same Retrofit from case 4.
          return (T) NetworkModule_ProvideOkHttpClientFactory.provideOkHttpClient();

          case 6: // org.calterio.danak.core.cache.AppVersionExtraDataManager 
          return (T) PreferencesModule_ProvideAppVersionExtraDataManagerFactory.provideAppVersionExtraDataManager(singletonCImpl.providePreferencesManagerProvider.get());

          case 7: // org.calterio.danak.core.cache.PreferencesManager 
          // Built from the application context; cases 6, 11, 12, 21 and 32 all take this cached
          // PreferencesManager.
          return (T) PreferencesModule_ProvidePreferencesManagerFactory.providePreferencesManager(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 8: // org.calterio.danak.feature.asset_management.presentation.OfflineAssetInstallationWorker_AssistedFactory 
          return (T) new OfflineAssetInstallationWorker_AssistedFactory() {
            @Override
            public OfflineAssetInstallationWorker create(Context context, WorkerParameters parameters) {
              // Each offline worker gets the cached WorkManager plus a new InstallAssetsOffline,
              // whose repository is the device-storage one from case 10.
              return new OfflineAssetInstallationWorker(context, parameters, singletonCImpl.provideWorkManagerProvider.get(), singletonCImpl.installAssetsOffline());
            }
          };

          case 9: // androidx.work.WorkManager 
          // The WorkManager built here is shared by the asset workers, AssetManagementViewModel
          // and StartupViewModel through this provider's DoubleCheck wrapper.
          return (T) WorkerModule_ProvideWorkManagerFactory.provideWorkManager(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 10: // org.calterio.danak.feature.asset_management.data.repository.DeviceStorageAssetDeliveryRepository 
          // Offline delivery reads only the assets and unit extra data managers and no network
          // object.
          return (T) new DeviceStorageAssetDeliveryRepository(singletonCImpl.provideAssetsExtraDataManagerProvider.get(), singletonCImpl.provideUnitExtraDataManagerProvider.get());

          case 11: // org.calterio.danak.core.cache.AssetsExtraDataManager 
          return (T) PreferencesModule_ProvideAssetsExtraDataManagerFactory.provideAssetsExtraDataManager(singletonCImpl.providePreferencesManagerProvider.get());

          case 12: // org.calterio.danak.core.cache.UnitExtraDataManager 
          return (T) PreferencesModule_ProvideUnitExtraDataManagerFactory.provideUnitExtraDataManager(singletonCImpl.providePreferencesManagerProvider.get());

          case 13: // org.calterio.danak.feature.asset_management.presentation.OnlineAssetInstallationWorker_AssistedFactory 
          return (T) new OnlineAssetInstallationWorker_AssistedFactory() {
            @Override
            public OnlineAssetInstallationWorker create(Context context, WorkerParameters parameters) {
              // Mirrors case 8, but installAssetsOnline() uses the HTTP delivery repository from
              // case 14.
              return new OnlineAssetInstallationWorker(context, parameters, singletonCImpl.provideWorkManagerProvider.get(), singletonCImpl.installAssetsOnline());
            }
          };

          case 14: // org.calterio.danak.feature.asset_management.data.repository.Http2AssetDeliveryRepository 
          // Trace of a first get(): DownloadService (15) asks for the download Retrofit (16),
          // which asks for the download OkHttpClient (17); then the two extra-data managers
          // resolve, each through the shared PreferencesManager (7).
          return (T) new Http2AssetDeliveryRepository(singletonCImpl.provideDownloadServiceProvider.get(), singletonCImpl.provideAssetsExtraDataManagerProvider.get(), singletonCImpl.provideUnitExtraDataManagerProvider.get());

          case 15: // org.calterio.danak.core.asset.DownloadService 
          return (T) NetworkModule_ProvideDownloadServiceFactory.provideDownloadService(singletonCImpl.provideDownloadRetrofitProvider.get());

          case 16: // retrofit2.Retrofit 
          return (T) NetworkModule_ProvideDownloadRetrofitFactory.provideDownloadRetrofit(singletonCImpl.provideDownloadOkHttpClientProvider.get());

          case 17: // okhttp3.OkHttpClient 
          return (T) NetworkModule_ProvideDownloadOkHttpClientFactory.provideDownloadOkHttpClient();

          case 18: // org.calterio.danak.feature.startup.presentation.ProgressReportWorker_AssistedFactory 
          return (T) new ProgressReportWorker_AssistedFactory() {
            @Override
            public ProgressReportWorker create(Context context, WorkerParameters parameters) {
              // Each progress worker receives a new startup-package ReportUsersProgress over the
              // cached progress-monitoring repository from case 19.
              return new ProgressReportWorker(context, parameters, singletonCImpl.reportUsersProgress());
            }
          };

          case 19: // org.calterio.danak.feature.startup.data.repository.RemoteProgressMonitoringRepository 
          // Takes five DAOs, each fetched fresh from the one shared database, plus the
          // progress-monitoring API and device extra data. If nothing else has touched the
          // database yet, these DAO calls are what build it.
          return (T) new RemoteProgressMonitoringRepository(singletonCImpl.userDAO(), singletonCImpl.listDAO(), singletonCImpl.unitListDAO(), singletonCImpl.userActivityDAO(), singletonCImpl.diagnosticsActivityDAO(), singletonCImpl.provideProgressMonitoringApiServiceProvider.get(), singletonCImpl.provideDeviceExtraDataManagerProvider.get());

          case 20: // org.calterio.danak.feature.startup.data.data_source.remote.ProgressMonitoringApiService 
          // Reuses the default Retrofit from case 4, not the download Retrofit from case 16.
          return (T) NetworkModule_ProvideProgressMonitoringApiServiceFactory.provideProgressMonitoringApiService(singletonCImpl.provideRetrofitProvider.get());

          case 21: // org.calterio.danak.core.cache.DeviceExtraDataManager 
          return (T) PreferencesModule_ProvideDeviceExtraDataManagerFactory.provideDeviceExtraDataManager(singletonCImpl.providePreferencesManagerProvider.get());

          case 22: // org.calterio.danak.feature.about_us.data.repository.LocalAboutUsRepository 
          return (T) new LocalAboutUsRepository(singletonCImpl.provideUnitExtraDataManagerProvider.get());

          case 23: // org.calterio.danak.feature.asset_management.data.repository.LocalAssetManagementRepository 
          return (T) new LocalAssetManagementRepository(singletonCImpl.provideAssetsExtraDataManagerProvider.get());

          case 24: // org.calterio.danak.feature.battery.data.repository.LocalBatteryRepository 
          // Takes no dependencies, like the night repositories in cases 33 and 44.
          return (T) new LocalBatteryRepository();

          case 25: // org.calterio.danak.feature.explore.data.repository.LocalExploreRepository 
          // Reads only the unit-list DAO.
          return (T) new LocalExploreRepository(singletonCImpl.unitListDAO());

          case 26: // org.calterio.danak.feature.in_app_update.data.repository.RemoteInAppUpdateRepository 
          // Fully qualified because the startup package has a class with the same simple name in
          // case 2; this one takes DownloadService and the app-version extra data manager.
          return (T) new org.calterio.danak.feature.in_app_update.data.repository.RemoteInAppUpdateRepository(singletonCImpl.provideDownloadServiceProvider.get(), singletonCImpl.provideAppVersionExtraDataManagerProvider.get());

          case 27: // org.calterio.danak.feature.list_management.data.repository.LocalUnitListRepository 
          // Pulls UnitManager from case 28, whose first creation also builds the database through
          // applicationDatabase().
          return (T) new LocalUnitListRepository(singletonCImpl.provideUnitManagerProvider.get(), singletonCImpl.provideUnitExtraDataManagerProvider.get());

          case 28: // org.calterio.danak.core.unit.UnitManager 
          // Needs both the application context and the shared database, so it is one of the paths
          // that can trigger case 53 first.
          return (T) UnitModule_ProvideUnitManagerFactory.provideUnitManager(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.applicationDatabase());

          case 29: // org.calterio.danak.feature.library.data.repository.LocalLibraryRepository 
          // Reads the list and unit-list DAOs from the shared database.
          return (T) new LocalLibraryRepository(singletonCImpl.listDAO(), singletonCImpl.unitListDAO());

          case 30: // org.calterio.danak.feature.list_management.data.repository.LocalListRepository 
          // Combines three DAOs with unit extra data; it backs all three list use cases in
          // ViewModelCImpl.
          return (T) new LocalListRepository(singletonCImpl.listDAO(), singletonCImpl.userActivityDAO(), singletonCImpl.unitListDAO(), singletonCImpl.provideUnitExtraDataManagerProvider.get());

          case 31: // org.calterio.danak.feature.media_management.data.repository.LocalMediaManagerRepository 
          // Takes PlayZoneMediaManager from case 32, the same cached instance the play zone
          // repository in case 34 receives.
          return (T) new LocalMediaManagerRepository(singletonCImpl.providePlayZoneMediaManagerProvider.get());

          case 32: // org.calterio.danak.core.cache.PlayZoneMediaManager 
          return (T) PreferencesModule_ProvidePlayZoneMediaManagerFactory.providePlayZoneMediaManager(singletonCImpl.providePreferencesManagerProvider.get());

          case 33: // org.calterio.danak.feature.night.data.repository.LocalNightRepository 
          return (T) new LocalNightRepository();

          case 34: // org.calterio.danak.feature.play_zone.data.repository.LocalPlayZoneRepository 
          // Shares PlayZoneMediaManager with case 31, so the media manager and play zone
          // repositories work on the same manager object.
          return (T) new LocalPlayZoneRepository(singletonCImpl.listDAO(), singletonCImpl.unitListDAO(), singletonCImpl.providePlayZoneMediaManagerProvider.get());

          case 35: // org.calterio.danak.feature.study.data.repository.LocalStudyRepository 
          // Uses five DAOs plus unit extra data, and backs every study use case built in
          // ViewModelCImpl.
          return (T) new LocalStudyRepository(singletonCImpl.unitListDAO(), singletonCImpl.userActivityDAO(), singletonCImpl.listDAO(), singletonCImpl.remedialUnitDAO(), singletonCImpl.diagnosticsActivityDAO(), singletonCImpl.provideUnitExtraDataManagerProvider.get());

          case 36: // org.calterio.danak.feature.settings.data.repository.LocalUnitRepository 
          return (T) new LocalUnitRepository(singletonCImpl.unitDAO());

          case 37: // org.calterio.danak.feature.settings.data.repository.LocalUserListRepository 
          // The widest repository here: five DAOs, the report-progress API, two extra-data
          // managers and the cached logger. It backs the password checks, progress updates and the
          // service's ReportUsersProgress.
          return (T) new LocalUserListRepository(singletonCImpl.userDAO(), singletonCImpl.listDAO(), singletonCImpl.unitListDAO(), singletonCImpl.userActivityDAO(), singletonCImpl.diagnosticsActivityDAO(), singletonCImpl.provideReportProgressApiServiceProvider.get(), singletonCImpl.provideUnitExtraDataManagerProvider.get(), singletonCImpl.provideDeviceExtraDataManagerProvider.get(), singletonCImpl.bindLoggerProvider.get());

          case 38: // org.calterio.danak.feature.settings.data.data_source.remote.ReportProgressApiService 
          return (T) NetworkModule_ProvideReportProgressApiServiceFactory.provideReportProgressApiService(singletonCImpl.provideRetrofitProvider.get());

          case 39: // org.calterio.danak.feature.settings.data.repository.LocalAssetsRepository 
          return (T) new LocalAssetsRepository(singletonCImpl.provideAssetsExtraDataManagerProvider.get());

          case 40: // org.calterio.danak.feature.settings.data.repository.LocalDeviceDataRepository 
          return (T) new LocalDeviceDataRepository(singletonCImpl.provideDeviceExtraDataManagerProvider.get());

          case 41: // org.calterio.danak.feature.startup.data.repository.LocalUnitListRepository 
          // The startup-package unit-list repository takes the extra-data manager first and then
          // three DAOs, a different parameter list from the list-management one in case 27.
          return (T) new org.calterio.danak.feature.startup.data.repository.LocalUnitListRepository(singletonCImpl.provideUnitExtraDataManagerProvider.get(), singletonCImpl.listDAO(), singletonCImpl.unitListDAO(), singletonCImpl.userActivityDAO());

          case 42: // org.calterio.danak.feature.startup.data.repository.LocalUserRepository 
          // The startup user repository reads the user DAO and unit extra data; GetActiveUser is
          // its only consumer in ViewModelCImpl.
          return (T) new LocalUserRepository(singletonCImpl.userDAO(), singletonCImpl.provideUnitExtraDataManagerProvider.get());

          case 43: // org.calterio.danak.feature.startup.data.repository.LocalStudyRepository 
          // Depends only on unit extra data, unlike the study feature's repository in case 35,
          // which also takes five DAOs.
          return (T) new org.calterio.danak.feature.startup.data.repository.LocalStudyRepository(singletonCImpl.provideUnitExtraDataManagerProvider.get());

          case 44: // org.calterio.danak.feature.startup.data.repository.LocalNightRepository 
          return (T) new org.calterio.danak.feature.startup.data.repository.LocalNightRepository();

          case 45: // org.calterio.danak.feature.startup.data.repository.LocalAssetManagementRepository 
          // The startup variant reads only assets extra data, just like the feature variant in
          // case 23, but is a separate cached object.
          return (T) new org.calterio.danak.feature.startup.data.repository.LocalAssetManagementRepository(singletonCImpl.provideAssetsExtraDataManagerProvider.get());

          case 46: // org.calterio.danak.feature.startup.data.repository.LocalAboutUsRepository 
          return (T) new org.calterio.danak.feature.startup.data.repository.LocalAboutUsRepository(singletonCImpl.provideUnitExtraDataManagerProvider.get());

          case 47: // org.calterio.danak.feature.telemetry.data.repository.LocalDeviceDataRepository 
          return (T) new org.calterio.danak.feature.telemetry.data.repository.LocalDeviceDataRepository(singletonCImpl.provideDeviceExtraDataManagerProvider.get());

          case 48: // org.calterio.danak.feature.unit.data.repository.LocalUnitRepository 
          // The unit-package repository reads three DAOs; the settings-package repository with the
          // same simple name (case 36) reads only the unit DAO.
          return (T) new org.calterio.danak.feature.unit.data.repository.LocalUnitRepository(singletonCImpl.unitDAO(), singletonCImpl.unitListDAO(), singletonCImpl.userActivityDAO());

          case 49: // org.calterio.danak.feature.user_management.data.repository.LocalUserRepository 
          // Needs the recovery service from case 50, which uses the default Retrofit, plus four
          // DAOs and unit extra data.
          return (T) new org.calterio.danak.feature.user_management.data.repository.LocalUserRepository(singletonCImpl.provideRecoveryUserServiceProvider.get(), singletonCImpl.userDAO(), singletonCImpl.userActivityDAO(), singletonCImpl.unitListDAO(), singletonCImpl.listDAO(), singletonCImpl.provideUnitExtraDataManagerProvider.get());

          case 50: // org.calterio.danak.feature.user_management.data.data_source.RecoveryUserService 
          return (T) NetworkModule_ProvideRecoveryUserServiceFactory.provideRecoveryUserService(singletonCImpl.provideRetrofitProvider.get());

          case 51: // org.calterio.danak.feature.user_management.data.repository.LocalDeviceDataRepository 
          // Combines device extra data with the registration service from case 52; the
          // registration and device-check use cases read this repository.
          return (T) new org.calterio.danak.feature.user_management.data.repository.LocalDeviceDataRepository(singletonCImpl.provideDeviceExtraDataManagerProvider.get(), singletonCImpl.provideRegisterDeviceServiceProvider.get());

          case 52: // org.calterio.danak.feature.user_management.data.data_source.RegisterDeviceService 
          return (T) NetworkModule_ProvideRegisterDeviceServiceFactory.provideRegisterDeviceService(singletonCImpl.provideRetrofitProvider.get());

          case 53: // org.calterio.danak.core.database.ApplicationDatabase 
          // Receives only the application context; every DAO accessor and UnitManager reach the
          // result through provideApplicationDatabaseProvider.
          return (T) DatabaseModule_ProvideApplicationDatabaseFactory.provideApplicationDatabase(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          // Any id outside 0 to 53 throws AssertionError, so an id with no matching case only
          // shows up on its first get(), not when the component is built.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
