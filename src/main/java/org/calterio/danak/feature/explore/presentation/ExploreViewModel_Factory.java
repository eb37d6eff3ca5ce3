/*
 * Builds ExploreViewModel instances from a SavedStateHandle and four explore use cases:
 * GetPagesCount, GetExploreUnits, SearchUnitsById and SearchUnitsByTarget. The constructor stores
 * one provider for each dependency. get() resolves all five and forwards them to newInstance,
 * which calls the view model's constructor. create returns a new factory around the given
 * providers, and newInstance can be called directly when every dependency is already available.
 */
package org.calterio.danak.feature.explore.presentation;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import org.calterio.danak.feature.explore.domain.usecase.GetExploreUnits;
import org.calterio.danak.feature.explore.domain.usecase.GetPagesCount;
import org.calterio.danak.feature.explore.domain.usecase.SearchUnitsById;
import org.calterio.danak.feature.explore.domain.usecase.SearchUnitsByTarget;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ExploreViewModel_Factory implements Factory<ExploreViewModel> {
  /**
   * Supplies the saved-state handle, which is passed to the view model first, ahead of the use
   * cases.
   */
  private final Provider<SavedStateHandle> stateHandleProvider;

  private final Provider<GetPagesCount> getPagesCountProvider;

  private final Provider<GetExploreUnits> getExploreUnitsProvider;

  private final Provider<SearchUnitsById> searchUnitsByIdProvider;

  private final Provider<SearchUnitsByTarget> searchUnitsByTargetProvider;

  public ExploreViewModel_Factory(Provider<SavedStateHandle> stateHandleProvider,
      Provider<GetPagesCount> getPagesCountProvider,
      Provider<GetExploreUnits> getExploreUnitsProvider,
      Provider<SearchUnitsById> searchUnitsByIdProvider,
      Provider<SearchUnitsByTarget> searchUnitsByTargetProvider) {
    this.stateHandleProvider = stateHandleProvider;
    this.getPagesCountProvider = getPagesCountProvider;
    this.getExploreUnitsProvider = getExploreUnitsProvider;
    this.searchUnitsByIdProvider = searchUnitsByIdProvider;
    this.searchUnitsByTargetProvider = searchUnitsByTargetProvider;
  }

  /**
   * The five providers are resolved left to right in the exact order of the constructor's
   * parameters; changing that constructor means keeping this call, create and newInstance in the
   * same order. Each call returns a new view model.
   */
  @Override
  public ExploreViewModel get() {
    return newInstance(stateHandleProvider.get(), getPagesCountProvider.get(), getExploreUnitsProvider.get(), searchUnitsByIdProvider.get(), searchUnitsByTargetProvider.get());
  }

  public static ExploreViewModel_Factory create(Provider<SavedStateHandle> stateHandleProvider,
      Provider<GetPagesCount> getPagesCountProvider,
      Provider<GetExploreUnits> getExploreUnitsProvider,
      Provider<SearchUnitsById> searchUnitsByIdProvider,
      Provider<SearchUnitsByTarget> searchUnitsByTargetProvider) {
    return new ExploreViewModel_Factory(stateHandleProvider, getPagesCountProvider, getExploreUnitsProvider, searchUnitsByIdProvider, searchUnitsByTargetProvider);
  }

  /**
   * Performs no checks; every argument goes to the constructor exactly as given.
   */
  public static ExploreViewModel newInstance(SavedStateHandle stateHandle,
      GetPagesCount getPagesCount, GetExploreUnits getExploreUnits,
      SearchUnitsById searchUnitsById, SearchUnitsByTarget searchUnitsByTarget) {
    return new ExploreViewModel(stateHandle, getPagesCount, getExploreUnits, searchUnitsById, searchUnitsByTarget);
  }
}
