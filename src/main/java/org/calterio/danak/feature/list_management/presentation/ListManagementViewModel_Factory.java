/*
 * Builds ListManagementViewModel instances for Dagger from four dependencies: a SavedStateHandle
 * and the GetStudyListsWithProgressStatus, ChangeActiveStudyList and RemoveUserProgressInList use
 * cases. Each dependency is kept as a provider. get resolves all four and hands them to
 * newInstance, which passes them to the view model constructor in the same order. create builds
 * the factory from the four providers.
 */
package org.calterio.danak.feature.list_management.presentation;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import org.calterio.danak.feature.list_management.domain.usecase.ChangeActiveStudyList;
import org.calterio.danak.feature.list_management.domain.usecase.GetStudyListsWithProgressStatus;
import org.calterio.danak.feature.list_management.domain.usecase.RemoveUserProgressInList;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ListManagementViewModel_Factory implements Factory<ListManagementViewModel> {
  /**
   * Provider for the saved state handle, which the view model receives under the parameter name
   * sessionState.
   */
  private final Provider<SavedStateHandle> sessionStateProvider;

  private final Provider<GetStudyListsWithProgressStatus> getStudyListsWithProgressStatusProvider;

  private final Provider<ChangeActiveStudyList> changeActiveStudyListProvider;

  private final Provider<RemoveUserProgressInList> removeUserProgressInListProvider;

  public ListManagementViewModel_Factory(Provider<SavedStateHandle> sessionStateProvider,
      Provider<GetStudyListsWithProgressStatus> getStudyListsWithProgressStatusProvider,
      Provider<ChangeActiveStudyList> changeActiveStudyListProvider,
      Provider<RemoveUserProgressInList> removeUserProgressInListProvider) {
    // Stores the providers without calling them, so building the factory resolves none of the
    // dependencies.
    this.sessionStateProvider = sessionStateProvider;
    this.getStudyListsWithProgressStatusProvider = getStudyListsWithProgressStatusProvider;
    this.changeActiveStudyListProvider = changeActiveStudyListProvider;
    this.removeUserProgressInListProvider = removeUserProgressInListProvider;
  }

  @Override
  public ListManagementViewModel get() {
    // Resolves all four providers anew on each call, in the order newInstance expects: the state
    // handle first, then the three use cases.
    return newInstance(sessionStateProvider.get(), getStudyListsWithProgressStatusProvider.get(), changeActiveStudyListProvider.get(), removeUserProgressInListProvider.get());
  }

  /**
   * Static entry point that wraps the four providers in a new factory, taking them in the same
   * order as the constructor.
   */
  public static ListManagementViewModel_Factory create(Provider<SavedStateHandle> sessionStateProvider,
      Provider<GetStudyListsWithProgressStatus> getStudyListsWithProgressStatusProvider,
      Provider<ChangeActiveStudyList> changeActiveStudyListProvider,
      Provider<RemoveUserProgressInList> removeUserProgressInListProvider) {
    return new ListManagementViewModel_Factory(sessionStateProvider, getStudyListsWithProgressStatusProvider, changeActiveStudyListProvider, removeUserProgressInListProvider);
  }

  /**
   * Builds the view model straight from already resolved dependencies, with no providers involved.
   */
  public static ListManagementViewModel newInstance(SavedStateHandle sessionState,
      GetStudyListsWithProgressStatus getStudyListsWithProgressStatus,
      ChangeActiveStudyList changeActiveStudyList,
      RemoveUserProgressInList removeUserProgressInList) {
    return new ListManagementViewModel(sessionState, getStudyListsWithProgressStatus, changeActiveStudyList, removeUserProgressInList);
  }
}
