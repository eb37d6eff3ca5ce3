/*
 * Supplies StartupViewModel instances for dependency injection. The factory holds one Provider per
 * constructor dependency: nine startup use cases and a WorkManager. Each get resolves all ten at
 * that moment and passes them to newInstance, the only place the view model constructor runs.
 * create is a static shortcut taking the same providers in the same order. The factory keeps no
 * state besides the providers, so every get returns a new view model.
 */
package org.calterio.danak.feature.startup.presentation;

import androidx.work.WorkManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import org.calterio.danak.feature.startup.domain.usecase.CheckAssetsAvailability;
import org.calterio.danak.feature.startup.domain.usecase.CheckIfStudyWorkDayIsComplete;
import org.calterio.danak.feature.startup.domain.usecase.GetActiveStudyList;
import org.calterio.danak.feature.startup.domain.usecase.GetActiveUser;
import org.calterio.danak.feature.startup.domain.usecase.IsActiveListCompleted;
import org.calterio.danak.feature.startup.domain.usecase.IsCurrentTimeInNightHours;
import org.calterio.danak.feature.startup.domain.usecase.ShouldAskForNewUpdate;
import org.calterio.danak.feature.startup.domain.usecase.ShouldShowAboutUs;
import org.calterio.danak.feature.startup.domain.usecase.ShouldUpdateListsAndUnitsInDatabase;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class StartupViewModel_Factory implements Factory<StartupViewModel> {
  // These ten final fields are set once in the constructor, and their order mirrors the parameter
  // order of the constructor, create and newInstance, which keeps the positional calls below
  // aligned.
  private final Provider<GetActiveStudyList> getActiveStudyListProvider;

  private final Provider<GetActiveUser> getActiveUserProvider;

  private final Provider<CheckIfStudyWorkDayIsComplete> checkIfStudyWorkDayIsCompleteProvider;

  private final Provider<IsCurrentTimeInNightHours> isCurrentTimeInNightHoursProvider;

  private final Provider<CheckAssetsAvailability> checkAssetsAvailabilityProvider;

  private final Provider<ShouldShowAboutUs> shouldShowAboutUsProvider;

  private final Provider<IsActiveListCompleted> isActiveListCompletedProvider;

  private final Provider<ShouldUpdateListsAndUnitsInDatabase> shouldUpdateListsAndUnitsInDatabaseProvider;

  private final Provider<ShouldAskForNewUpdate> shouldAskForNewUpdateProvider;

  // Resolved on every get like the use cases, so whether view models share a WorkManager depends
  // on how its binding is scoped.
  private final Provider<WorkManager> workManagerProvider;

  // Takes providers instead of instances so nothing is resolved until get runs; a failing provider
  // surfaces only when a view model is requested.
  public StartupViewModel_Factory(Provider<GetActiveStudyList> getActiveStudyListProvider,
      Provider<GetActiveUser> getActiveUserProvider,
      Provider<CheckIfStudyWorkDayIsComplete> checkIfStudyWorkDayIsCompleteProvider,
      Provider<IsCurrentTimeInNightHours> isCurrentTimeInNightHoursProvider,
      Provider<CheckAssetsAvailability> checkAssetsAvailabilityProvider,
      Provider<ShouldShowAboutUs> shouldShowAboutUsProvider,
      Provider<IsActiveListCompleted> isActiveListCompletedProvider,
      Provider<ShouldUpdateListsAndUnitsInDatabase> shouldUpdateListsAndUnitsInDatabaseProvider,
      Provider<ShouldAskForNewUpdate> shouldAskForNewUpdateProvider,
      Provider<WorkManager> workManagerProvider) {
    this.getActiveStudyListProvider = getActiveStudyListProvider;
    this.getActiveUserProvider = getActiveUserProvider;
    this.checkIfStudyWorkDayIsCompleteProvider = checkIfStudyWorkDayIsCompleteProvider;
    this.isCurrentTimeInNightHoursProvider = isCurrentTimeInNightHoursProvider;
    this.checkAssetsAvailabilityProvider = checkAssetsAvailabilityProvider;
    this.shouldShowAboutUsProvider = shouldShowAboutUsProvider;
    this.isActiveListCompletedProvider = isActiveListCompletedProvider;
    this.shouldUpdateListsAndUnitsInDatabaseProvider = shouldUpdateListsAndUnitsInDatabaseProvider;
    this.shouldAskForNewUpdateProvider = shouldAskForNewUpdateProvider;
    this.workManagerProvider = workManagerProvider;
  }

  @Override
  public StartupViewModel get() {
    // Providers are queried left to right, from getActiveStudyListProvider to workManagerProvider;
    // if one throws, the later ones are not queried and no view model is built.
    return newInstance(getActiveStudyListProvider.get(), getActiveUserProvider.get(), checkIfStudyWorkDayIsCompleteProvider.get(), isCurrentTimeInNightHoursProvider.get(), checkAssetsAvailabilityProvider.get(), shouldShowAboutUsProvider.get(), isActiveListCompletedProvider.get(), shouldUpdateListsAndUnitsInDatabaseProvider.get(), shouldAskForNewUpdateProvider.get(), workManagerProvider.get());
  }

  // Equivalent to the constructor, so adding a dependency means extending this signature, the
  // constructor, get and newInstance together, in the same slot.
  public static StartupViewModel_Factory create(
      Provider<GetActiveStudyList> getActiveStudyListProvider,
      Provider<GetActiveUser> getActiveUserProvider,
      Provider<CheckIfStudyWorkDayIsComplete> checkIfStudyWorkDayIsCompleteProvider,
      Provider<IsCurrentTimeInNightHours> isCurrentTimeInNightHoursProvider,
      Provider<CheckAssetsAvailability> checkAssetsAvailabilityProvider,
      Provider<ShouldShowAboutUs> shouldShowAboutUsProvider,
      Provider<IsActiveListCompleted> isActiveListCompletedProvider,
      Provider<ShouldUpdateListsAndUnitsInDatabase> shouldUpdateListsAndUnitsInDatabaseProvider,
      Provider<ShouldAskForNewUpdate> shouldAskForNewUpdateProvider,
      Provider<WorkManager> workManagerProvider) {
    return new StartupViewModel_Factory(getActiveStudyListProvider, getActiveUserProvider, checkIfStudyWorkDayIsCompleteProvider, isCurrentTimeInNightHoursProvider, checkAssetsAvailabilityProvider, shouldShowAboutUsProvider, isActiveListCompletedProvider, shouldUpdateListsAndUnitsInDatabaseProvider, shouldAskForNewUpdateProvider, workManagerProvider);
  }

  // Usable with ready instances and no providers. The ten parameter types all differ, so passing
  // them in the wrong order to StartupViewModel's constructor fails to compile instead of silently
  // swapping values.
  public static StartupViewModel newInstance(GetActiveStudyList getActiveStudyList,
      GetActiveUser getActiveUser, CheckIfStudyWorkDayIsComplete checkIfStudyWorkDayIsComplete,
      IsCurrentTimeInNightHours isCurrentTimeInNightHours,
      CheckAssetsAvailability checkAssetsAvailability, ShouldShowAboutUs shouldShowAboutUs,
      IsActiveListCompleted isActiveListCompleted,
      ShouldUpdateListsAndUnitsInDatabase shouldUpdateListsAndUnitsInDatabase,
      ShouldAskForNewUpdate shouldAskForNewUpdate, WorkManager workManager) {
    return new StartupViewModel(getActiveStudyList, getActiveUser, checkIfStudyWorkDayIsComplete, isCurrentTimeInNightHours, checkAssetsAvailability, shouldShowAboutUs, isActiveListCompleted, shouldUpdateListsAndUnitsInDatabase, shouldAskForNewUpdate, workManager);
  }
}
