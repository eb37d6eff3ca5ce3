/*
 * Supplies UnitViewModel objects. The factory keeps providers for the saved state handle and for
 * the GetUnitDetail and GetDistinctPassedUnitsData use cases. get resolves all three and passes
 * them through newInstance to the view model constructor. Nothing is resolved until get is called,
 * so each view model receives whatever the providers return at that moment.
 */
package org.calterio.danak.feature.unit.presentation;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import org.calterio.danak.feature.unit.domain.usecase.GetDistinctPassedUnitsData;
import org.calterio.danak.feature.unit.domain.usecase.GetUnitDetail;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UnitViewModel_Factory implements Factory<UnitViewModel> {
  /**
   * Named sessionState but typed as SavedStateHandle; the same value becomes the view model's
   * first constructor argument.
   */
  private final Provider<SavedStateHandle> sessionStateProvider;

  private final Provider<GetUnitDetail> getUnitDetailProvider;

  private final Provider<GetDistinctPassedUnitsData> getDistinctPassedUnitsDataProvider;

  public UnitViewModel_Factory(Provider<SavedStateHandle> sessionStateProvider,
      Provider<GetUnitDetail> getUnitDetailProvider,
      Provider<GetDistinctPassedUnitsData> getDistinctPassedUnitsDataProvider) {
    this.sessionStateProvider = sessionStateProvider;
    this.getUnitDetailProvider = getUnitDetailProvider;
    this.getDistinctPassedUnitsDataProvider = getDistinctPassedUnitsDataProvider;
  }

  @Override
  public UnitViewModel get() {
    // Arguments go in constructor order: state handle first, then GetUnitDetail, then
    // GetDistinctPassedUnitsData.
    return newInstance(sessionStateProvider.get(), getUnitDetailProvider.get(), getDistinctPassedUnitsDataProvider.get());
  }

  public static UnitViewModel_Factory create(Provider<SavedStateHandle> sessionStateProvider,
      Provider<GetUnitDetail> getUnitDetailProvider,
      Provider<GetDistinctPassedUnitsData> getDistinctPassedUnitsDataProvider) {
    return new UnitViewModel_Factory(sessionStateProvider, getUnitDetailProvider, getDistinctPassedUnitsDataProvider);
  }

  public static UnitViewModel newInstance(SavedStateHandle sessionState,
      GetUnitDetail getUnitDetail, GetDistinctPassedUnitsData getDistinctPassedUnitsData) {
    return new UnitViewModel(sessionState, getUnitDetail, getDistinctPassedUnitsData);
  }
}
