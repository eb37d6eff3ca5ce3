/*
 * Declares the Dagger component tree for the app: SingletonC at the root, with ActivityRetainedC
 * and ServiceC under it, ActivityC and ViewModelC under ActivityRetainedC, FragmentC and ViewC
 * under ActivityC, and ViewWithFragmentC under FragmentC. Each builder module attaches a child to
 * its parent. It does so by naming the child in its subcomponents list and binding the child's
 * Builder to the Hilt builder interface that Hilt's component managers request. Each component
 * carries a scope and a module list, so a scoped binding lives exactly as long as one instance of
 * the component that declares it. The injector interfaces a component implements decide which
 * Android classes that component can inject.
 */
package org.calterio.danak;

import androidx.hilt.work.HiltWrapper_WorkerFactoryModule;

import dagger.Binds;
import dagger.Component;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.android.scopes.FragmentScoped;
import dagger.hilt.android.scopes.ServiceScoped;
import dagger.hilt.android.scopes.ViewModelScoped;
import dagger.hilt.android.scopes.ViewScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.migration.DisableInstallInCheck;

import javax.inject.Singleton;

import org.calterio.danak.core.di.DatabaseModule;
import org.calterio.danak.core.di.LoggerModule;
import org.calterio.danak.core.di.PreferencesModule;
import org.calterio.danak.di.NetworkModule;
import org.calterio.danak.di.OneBillionViewModule;
import org.calterio.danak.di.RepositoryModule;
import org.calterio.danak.di.UnitModule;
import org.calterio.danak.di.WorkerModule;
import org.calterio.danak.feature.about_us.presentation.AboutUsFragment_GeneratedInjector;
import org.calterio.danak.feature.about_us.presentation.AboutUsViewModel_HiltModules;
import org.calterio.danak.feature.asset_management.presentation.AssetManagementFragment_GeneratedInjector;
import org.calterio.danak.feature.asset_management.presentation.AssetManagementViewModel_HiltModules;
import org.calterio.danak.feature.asset_management.presentation.OfflineAssetInstallationWorker_HiltModule;
import org.calterio.danak.feature.asset_management.presentation.OnlineAssetInstallationWorker_HiltModule;
import org.calterio.danak.feature.battery.presentation.BatteryFragment_GeneratedInjector;
import org.calterio.danak.feature.battery.presentation.BatteryViewModel_HiltModules;
import org.calterio.danak.feature.explore.presentation.ExploreFragment_GeneratedInjector;
import org.calterio.danak.feature.explore.presentation.ExploreViewModel_HiltModules;
import org.calterio.danak.feature.home.presentation.HomeFragment_GeneratedInjector;
import org.calterio.danak.feature.home.presentation.HomeViewModel_HiltModules;
import org.calterio.danak.feature.in_app_update.presentation.InAppUpdateFragment_GeneratedInjector;
import org.calterio.danak.feature.in_app_update.presentation.InAppUpdateViewModel_HiltModules;
import org.calterio.danak.feature.library.presentation.LibraryFragment_GeneratedInjector;
import org.calterio.danak.feature.library.presentation.LibraryViewModel_HiltModules;
import org.calterio.danak.feature.list_management.presentation.InDatabaseSaveListsAndUnitsFragment_GeneratedInjector;
import org.calterio.danak.feature.list_management.presentation.InDatabaseSaveListsAndUnitsViewModel_HiltModules;
import org.calterio.danak.feature.list_management.presentation.ListManagementFragment_GeneratedInjector;
import org.calterio.danak.feature.list_management.presentation.ListManagementViewModel_HiltModules;
import org.calterio.danak.feature.media_management.presentation.MediaManagerFragment_GeneratedInjector;
import org.calterio.danak.feature.media_management.presentation.MediaManagerViewModel_HiltModules;
import org.calterio.danak.feature.night.presentation.NightFragment_GeneratedInjector;
import org.calterio.danak.feature.night.presentation.NightViewModel_HiltModules;
import org.calterio.danak.feature.play_zone.presentation.PlayZoneFragment_GeneratedInjector;
import org.calterio.danak.feature.play_zone.presentation.PlayZoneViewModel_HiltModules;
import org.calterio.danak.feature.settings.presentation.AdvancedSettingsFragment_GeneratedInjector;
import org.calterio.danak.feature.settings.presentation.ReportProgressService_GeneratedInjector;
import org.calterio.danak.feature.settings.presentation.SettingsFragment_GeneratedInjector;
import org.calterio.danak.feature.settings.presentation.SettingsViewModel_HiltModules;
import org.calterio.danak.feature.settings.presentation.SimpleSettingsFragment_GeneratedInjector;
import org.calterio.danak.feature.startup.presentation.InAppUpdateWorker_HiltModule;
import org.calterio.danak.feature.startup.presentation.ProgressReportWorker_HiltModule;
import org.calterio.danak.feature.startup.presentation.StartupFragment_GeneratedInjector;
import org.calterio.danak.feature.startup.presentation.StartupViewModel_HiltModules;
import org.calterio.danak.feature.study.presentation.ReviewFragment_GeneratedInjector;
import org.calterio.danak.feature.study.presentation.ReviewViewModel_HiltModules;
import org.calterio.danak.feature.study.presentation.StudyFragment_GeneratedInjector;
import org.calterio.danak.feature.study.presentation.StudyViewModel_HiltModules;
import org.calterio.danak.feature.telemetry.presentation.TelemetryViewModel_HiltModules;
import org.calterio.danak.feature.unit.presentation.UnitFragment_GeneratedInjector;
import org.calterio.danak.feature.unit.presentation.UnitViewModel_HiltModules;
import org.calterio.danak.feature.user_management.presentation.AddUserFragment_GeneratedInjector;
import org.calterio.danak.feature.user_management.presentation.EditUserFragment_GeneratedInjector;
import org.calterio.danak.feature.user_management.presentation.RecoverUserFragment_GeneratedInjector;
import org.calterio.danak.feature.user_management.presentation.UserManagementFragment_GeneratedInjector;
import org.calterio.danak.feature.user_management.presentation.UserManagementViewModel_HiltModules;

/**
 * The component types of DanakApplication's graph. DaggerDanakApplication_HiltComponents_SingletonC
 * implements each one; the interfaces a component extends are the entry points and injectors that
 * Hilt's managers and the Hilt_ base classes cast the component to.
 */
public final class DanakApplication_HiltComponents {
  /**
   * Serves only as a namespace for the nested component and module types and is never
   * instantiated.
   */
  private DanakApplication_HiltComponents() {
  }

  @Module(
      subcomponents = ActivityC.class
  )
  @DisableInstallInCheck
  abstract interface ActivityCBuilderModule {
    /**
     * Exposes ActivityC's Dagger-generated builder under Hilt's ActivityComponentBuilder type,
     * which Hilt's activity component manager obtains through the
     * ActivityComponentBuilderEntryPoint that ActivityRetainedC implements.
     */
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Installed in SingletonC, so ActivityRetainedC is a direct child of the application-wide
   * component and can use every singleton binding.
   */
  @Module(
      subcomponents = ActivityRetainedC.class
  )
  @DisableInstallInCheck
  abstract interface ActivityRetainedCBuilderModule {
    /**
     * Hilt's activity-retained component manager asks SingletonC for this builder type through the
     * builder entry point SingletonC implements; without this binding that lookup would have
     * nothing to return.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Installed in ActivityC, so each FragmentC is built under an activity's component and fragment
   * bindings can depend on activity-scoped ones.
   */
  @Module(
      subcomponents = FragmentC.class
  )
  @DisableInstallInCheck
  abstract interface FragmentCBuilderModule {
    /**
     * Bound to Hilt's FragmentComponentBuilder type, which ActivityC hands out through
     * FragmentComponentBuilderEntryPoint.
     */
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Installed in SingletonC, so services get a component directly under the root with no activity
   * or retained component in between.
   */
  @Module(
      subcomponents = ServiceC.class
  )
  @DisableInstallInCheck
  abstract interface ServiceCBuilderModule {
    /**
     * Reached through ServiceComponentBuilderEntryPoint, which SingletonC implements.
     */
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  /**
   * Installed in ActivityC, giving views that belong directly to an activity their own child
   * component; views inside fragments go through ViewWithFragmentC instead.
   */
  @Module(
      subcomponents = ViewC.class
  )
  @DisableInstallInCheck
  abstract interface ViewCBuilderModule {
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC, so a view model's graph sees singleton and activity-retained
   * bindings but never an activity- or fragment-scoped instance.
   */
  @Module(
      subcomponents = ViewModelC.class
  )
  @DisableInstallInCheck
  abstract interface ViewModelCBuilderModule {
    /**
     * Hilt's view-model factory builds ViewModelC from this builder type.
     */
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Installed in FragmentC, which makes ViewWithFragmentC the only component that sits below a
   * fragment.
   */
  @Module(
      subcomponents = ViewWithFragmentC.class
  )
  @DisableInstallInCheck
  abstract interface ViewWithFragmentCBuilderModule {
    /**
     * Reached through ViewWithFragmentComponentBuilderEntryPoint, which FragmentC implements.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Holds the application-wide modules, including the four worker Hilt modules and the wrapper
   * around androidx.hilt.work's worker-factory module. The HiltWorkerFactory that
   * DanakApplication_MembersInjector writes into the application is resolved here, because the
   * application injector is implemented by this component. Only ActivityRetainedC and ServiceC are
   * attached directly to it.
   */
  @Component(
      modules = {
          ApplicationContextModule.class,
          DatabaseModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          HiltWrapper_WorkerFactoryModule.class,
          InAppUpdateWorker_HiltModule.class,
          LoggerModule.class,
          NetworkModule.class,
          OfflineAssetInstallationWorker_HiltModule.class,
          OnlineAssetInstallationWorker_HiltModule.class,
          PreferencesModule.class,
          ProgressReportWorker_HiltModule.class,
          RepositoryModule.class,
          UnitModule.class,
          WorkerModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements DanakApplication_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }

  @Subcomponent
  @ServiceScoped
  public abstract static class ServiceC implements ReportProgressService_GeneratedInjector,
      ServiceComponent,
      GeneratedComponent {
    /**
     * Dagger generates this builder's implementation, and ServiceCBuilderModule exposes it under
     * Hilt's ServiceComponentBuilder type; the other nested Builders follow the same pattern.
     */
    @Subcomponent.Builder
    abstract interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * Takes every view model's KeyModule, while ViewModelC takes the matching BindsModule. Each of
   * the 19 view models appears in both lists, and the hilt_aggregated_deps records name the same
   * two components, so a view model added to one list belongs in the other and in those records
   * too.
   */
  @Subcomponent(
      modules = {
          AboutUsViewModel_HiltModules.KeyModule.class,
          ActivityCBuilderModule.class,
          AssetManagementViewModel_HiltModules.KeyModule.class,
          BatteryViewModel_HiltModules.KeyModule.class,
          ExploreViewModel_HiltModules.KeyModule.class,
          HomeViewModel_HiltModules.KeyModule.class,
          InAppUpdateViewModel_HiltModules.KeyModule.class,
          InDatabaseSaveListsAndUnitsViewModel_HiltModules.KeyModule.class,
          LibraryViewModel_HiltModules.KeyModule.class,
          ListManagementViewModel_HiltModules.KeyModule.class,
          MediaManagerViewModel_HiltModules.KeyModule.class,
          NightViewModel_HiltModules.KeyModule.class,
          PlayZoneViewModel_HiltModules.KeyModule.class,
          ReviewViewModel_HiltModules.KeyModule.class,
          SettingsViewModel_HiltModules.KeyModule.class,
          StartupViewModel_HiltModules.KeyModule.class,
          StudyViewModel_HiltModules.KeyModule.class,
          TelemetryViewModel_HiltModules.KeyModule.class,
          UnitViewModel_HiltModules.KeyModule.class,
          UserManagementViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          ViewModelCBuilderModule.class
      }
  )
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    abstract interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Implements MainActivity's injector, the only activity injector in the tree. It also implements
   * the entry points through which Hilt gets the default view-model factories and the fragment and
   * view component builders; its first two modules attach FragmentC and ViewC as its children.
   */
  @Subcomponent(
      modules = {
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class,
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class
      }
  )
  @ActivityScoped
  public abstract static class ActivityC implements MainActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    abstract interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Hilt's view-model factory reaches these bindings through ViewModelFactoriesEntryPoint; each
   * BindsModule here pairs with the KeyModule of the same view model in ActivityRetainedC.
   */
  @Subcomponent(
      modules = {
          AboutUsViewModel_HiltModules.BindsModule.class,
          AssetManagementViewModel_HiltModules.BindsModule.class,
          BatteryViewModel_HiltModules.BindsModule.class,
          ExploreViewModel_HiltModules.BindsModule.class,
          HomeViewModel_HiltModules.BindsModule.class,
          InAppUpdateViewModel_HiltModules.BindsModule.class,
          InDatabaseSaveListsAndUnitsViewModel_HiltModules.BindsModule.class,
          LibraryViewModel_HiltModules.BindsModule.class,
          ListManagementViewModel_HiltModules.BindsModule.class,
          MediaManagerViewModel_HiltModules.BindsModule.class,
          NightViewModel_HiltModules.BindsModule.class,
          PlayZoneViewModel_HiltModules.BindsModule.class,
          ReviewViewModel_HiltModules.BindsModule.class,
          SettingsViewModel_HiltModules.BindsModule.class,
          StartupViewModel_HiltModules.BindsModule.class,
          StudyViewModel_HiltModules.BindsModule.class,
          TelemetryViewModel_HiltModules.BindsModule.class,
          UnitViewModel_HiltModules.BindsModule.class,
          UserManagementViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class
      }
  )
  @ViewModelScoped
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    abstract interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Installs no modules and implements no view injector, so it only carries the view scope for
   * views attached directly to an activity.
   */
  @Subcomponent
  @ViewScoped
  public abstract static class ViewC implements ViewComponent,
      GeneratedComponent {
    @Subcomponent.Builder
    abstract interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Every @AndroidEntryPoint fragment's injector; the Hilt_ base of each fragment casts this
   * component to its own one.
   */
  @Subcomponent(
      modules = {
          OneBillionViewModule.class,
          ViewWithFragmentCBuilderModule.class
      }
  )
  @FragmentScoped
  public abstract static class FragmentC implements AboutUsFragment_GeneratedInjector,
      AddUserFragment_GeneratedInjector,
      AdvancedSettingsFragment_GeneratedInjector,
      AssetManagementFragment_GeneratedInjector,
      BatteryFragment_GeneratedInjector,
      EditUserFragment_GeneratedInjector,
      ExploreFragment_GeneratedInjector,
      HomeFragment_GeneratedInjector,
      InAppUpdateFragment_GeneratedInjector,
      InDatabaseSaveListsAndUnitsFragment_GeneratedInjector,
      LibraryFragment_GeneratedInjector,
      ListManagementFragment_GeneratedInjector,
      MediaManagerFragment_GeneratedInjector,
      NightFragment_GeneratedInjector,
      PlayZoneFragment_GeneratedInjector,
      RecoverUserFragment_GeneratedInjector,
      ReviewFragment_GeneratedInjector,
      SettingsFragment_GeneratedInjector,
      SimpleSettingsFragment_GeneratedInjector,
      StartupFragment_GeneratedInjector,
      StudyFragment_GeneratedInjector,
      UnitFragment_GeneratedInjector,
      UserManagementFragment_GeneratedInjector,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    // Obtained through FragmentComponentBuilderEntryPoint on ActivityC, so a fragment's component
    // is always built from its host activity's ActivityC.
    @Subcomponent.Builder
    abstract interface Builder extends FragmentComponentBuilder {
    }
  }

  @Subcomponent
  @ViewScoped
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    /**
     * Built from FragmentC, so a view inside a fragment can see fragment-scoped bindings.
     */
    @Subcomponent.Builder
    abstract interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }
}
