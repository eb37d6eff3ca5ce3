/*
 * Creates ReviewViewModel instances for dependency injection from nine providers: a
 * SavedStateHandle for session state, plus eight study use cases for session units, star and level
 * colors, level counts, reached levels, and reading or recording reviewed unit indexes. The
 * providers live as long as the factory. Each get() call resolves all nine and passes them
 * positionally to newInstance. The order must match the ReviewViewModel constructor. Every
 * parameter has a distinct type, so a mismatch fails to compile rather than silently swapping two
 * values.
 */
package org.calterio.danak.feature.study.presentation;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import org.calterio.danak.feature.study.domain.usecase.CheckIfNewLevelReached;
import org.calterio.danak.feature.study.domain.usecase.GetCurrentReachedLevel;
import org.calterio.danak.feature.study.domain.usecase.GetReviewedUnitIndexes;
import org.calterio.danak.feature.study.domain.usecase.GetSessionLevelColors;
import org.calterio.danak.feature.study.domain.usecase.GetSessionStarColors;
import org.calterio.danak.feature.study.domain.usecase.GetSessionStudyUnits;
import org.calterio.danak.feature.study.domain.usecase.GetTotalLevelCount;
import org.calterio.danak.feature.study.domain.usecase.SetReviewedUnitIndex;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ReviewViewModel_Factory implements Factory<ReviewViewModel> {
  /**
   * This is the only dependency that is not a use case. The view model gets its handle from this
   * provider and does not create one.
   */
  private final Provider<SavedStateHandle> sessionStateProvider;

  private final Provider<GetSessionStudyUnits> getSessionStudyUnitsProvider;

  private final Provider<GetSessionStarColors> getSessionStarColorsProvider;

  private final Provider<GetTotalLevelCount> getTotalLevelCountProvider;

  private final Provider<GetSessionLevelColors> getSessionLevelColorsProvider;

  private final Provider<CheckIfNewLevelReached> checkIfNewLevelReachedProvider;

  private final Provider<GetCurrentReachedLevel> getCurrentReachedLevelProvider;

  /**
   * Reading and recording reviewed unit indexes come from two separate providers, so each one can
   * be bound or replaced independently.
   */
  private final Provider<GetReviewedUnitIndexes> getReviewedUnitIndexesProvider;

  private final Provider<SetReviewedUnitIndex> setReviewedUnitIndexProvider;

  /**
   * The constructor only stores the providers and resolves nothing until get(), so creating the
   * factory touches no dependency.
   */
  public ReviewViewModel_Factory(Provider<SavedStateHandle> sessionStateProvider,
      Provider<GetSessionStudyUnits> getSessionStudyUnitsProvider,
      Provider<GetSessionStarColors> getSessionStarColorsProvider,
      Provider<GetTotalLevelCount> getTotalLevelCountProvider,
      Provider<GetSessionLevelColors> getSessionLevelColorsProvider,
      Provider<CheckIfNewLevelReached> checkIfNewLevelReachedProvider,
      Provider<GetCurrentReachedLevel> getCurrentReachedLevelProvider,
      Provider<GetReviewedUnitIndexes> getReviewedUnitIndexesProvider,
      Provider<SetReviewedUnitIndex> setReviewedUnitIndexProvider) {
    this.sessionStateProvider = sessionStateProvider;
    this.getSessionStudyUnitsProvider = getSessionStudyUnitsProvider;
    this.getSessionStarColorsProvider = getSessionStarColorsProvider;
    this.getTotalLevelCountProvider = getTotalLevelCountProvider;
    this.getSessionLevelColorsProvider = getSessionLevelColorsProvider;
    this.checkIfNewLevelReachedProvider = checkIfNewLevelReachedProvider;
    this.getCurrentReachedLevelProvider = getCurrentReachedLevelProvider;
    this.getReviewedUnitIndexesProvider = getReviewedUnitIndexesProvider;
    this.setReviewedUnitIndexProvider = setReviewedUnitIndexProvider;
  }

  @Override
  public ReviewViewModel get() {
    // Java evaluates these arguments left to right, so the providers are read in declaration
    // order, session state first. A provider that throws stops construction before any later
    // provider is read.
    return newInstance(sessionStateProvider.get(), getSessionStudyUnitsProvider.get(), getSessionStarColorsProvider.get(), getTotalLevelCountProvider.get(), getSessionLevelColorsProvider.get(), checkIfNewLevelReachedProvider.get(), getCurrentReachedLevelProvider.get(), getReviewedUnitIndexesProvider.get(), setReviewedUnitIndexProvider.get());
  }

  /**
   * This is equivalent to the constructor and does no validation. A null provider is stored as
   * given and only fails when get() dereferences it.
   */
  public static ReviewViewModel_Factory create(Provider<SavedStateHandle> sessionStateProvider,
      Provider<GetSessionStudyUnits> getSessionStudyUnitsProvider,
      Provider<GetSessionStarColors> getSessionStarColorsProvider,
      Provider<GetTotalLevelCount> getTotalLevelCountProvider,
      Provider<GetSessionLevelColors> getSessionLevelColorsProvider,
      Provider<CheckIfNewLevelReached> checkIfNewLevelReachedProvider,
      Provider<GetCurrentReachedLevel> getCurrentReachedLevelProvider,
      Provider<GetReviewedUnitIndexes> getReviewedUnitIndexesProvider,
      Provider<SetReviewedUnitIndex> setReviewedUnitIndexProvider) {
    return new ReviewViewModel_Factory(sessionStateProvider, getSessionStudyUnitsProvider, getSessionStarColorsProvider, getTotalLevelCountProvider, getSessionLevelColorsProvider, checkIfNewLevelReachedProvider, getCurrentReachedLevelProvider, getReviewedUnitIndexesProvider, setReviewedUnitIndexProvider);
  }

  /**
   * Builds the view model directly from resolved dependencies and skips the providers. Because
   * get() delegates here, both paths pass arguments to ReviewViewModel in the same order.
   */
  public static ReviewViewModel newInstance(SavedStateHandle sessionState,
      GetSessionStudyUnits getSessionStudyUnits, GetSessionStarColors getSessionStarColors,
      GetTotalLevelCount getTotalLevelCount, GetSessionLevelColors getSessionLevelColors,
      CheckIfNewLevelReached checkIfNewLevelReached,
      GetCurrentReachedLevel getCurrentReachedLevel,
      GetReviewedUnitIndexes getReviewedUnitIndexes, SetReviewedUnitIndex setReviewedUnitIndex) {
    return new ReviewViewModel(sessionState, getSessionStudyUnits, getSessionStarColors, getTotalLevelCount, getSessionLevelColors, checkIfNewLevelReached, getCurrentReachedLevel, getReviewedUnitIndexes, setReviewedUnitIndex);
  }
}
