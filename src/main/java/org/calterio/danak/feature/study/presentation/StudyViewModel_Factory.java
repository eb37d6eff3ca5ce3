/*
 * Creates StudyViewModel instances for dependency injection from nine providers: a
 * SavedStateHandle for session state, plus eight study use cases. The use cases cover session
 * units, reading and increasing the unit index, star colors, marking the work day complete, the
 * last completed unit step, advancing user progress and saving diagnostics activity. Each get()
 * call resolves all nine and passes them positionally to newInstance, in the StudyViewModel
 * constructor's order. The types are distinct, so a misordering fails to compile.
 */
package org.calterio.danak.feature.study.presentation;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import org.calterio.danak.feature.study.domain.usecase.AdvanceUserProgress;
import org.calterio.danak.feature.study.domain.usecase.GetLastCompletedStudyUnitStep;
import org.calterio.danak.feature.study.domain.usecase.GetSessionStarColors;
import org.calterio.danak.feature.study.domain.usecase.GetSessionStudyUnits;
import org.calterio.danak.feature.study.domain.usecase.GetStudyUnitIndex;
import org.calterio.danak.feature.study.domain.usecase.IncreaseStudyUnitIndex;
import org.calterio.danak.feature.study.domain.usecase.SaveUserDiagnosticsActivity;
import org.calterio.danak.feature.study.domain.usecase.SetStudyWorkDayComplete;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class StudyViewModel_Factory implements Factory<StudyViewModel> {
  /**
   * This is the only dependency that is not a use case. The view model gets its handle from this
   * provider and does not create one.
   */
  private final Provider<SavedStateHandle> sessionStateProvider;

  private final Provider<GetSessionStudyUnits> getSessionStudyUnitsProvider;

  private final Provider<GetStudyUnitIndex> getStudyUnitIndexProvider;

  /**
   * Reading the unit index and increasing it come from two separate providers, so each one can be
   * bound or replaced independently.
   */
  private final Provider<IncreaseStudyUnitIndex> increaseStudyUnitIndexProvider;

  private final Provider<GetSessionStarColors> getSessionStarColorsProvider;

  private final Provider<SetStudyWorkDayComplete> setStudyWorkDayCompleteProvider;

  private final Provider<GetLastCompletedStudyUnitStep> getLastCompletedStudyUnitStepProvider;

  private final Provider<AdvanceUserProgress> advanceUserProgressProvider;

  private final Provider<SaveUserDiagnosticsActivity> saveUserDiagnosticsActivityProvider;

  /**
   * The constructor only stores the providers and resolves nothing until get(), so creating the
   * factory touches no dependency.
   */
  public StudyViewModel_Factory(Provider<SavedStateHandle> sessionStateProvider,
      Provider<GetSessionStudyUnits> getSessionStudyUnitsProvider,
      Provider<GetStudyUnitIndex> getStudyUnitIndexProvider,
      Provider<IncreaseStudyUnitIndex> increaseStudyUnitIndexProvider,
      Provider<GetSessionStarColors> getSessionStarColorsProvider,
      Provider<SetStudyWorkDayComplete> setStudyWorkDayCompleteProvider,
      Provider<GetLastCompletedStudyUnitStep> getLastCompletedStudyUnitStepProvider,
      Provider<AdvanceUserProgress> advanceUserProgressProvider,
      Provider<SaveUserDiagnosticsActivity> saveUserDiagnosticsActivityProvider) {
    this.sessionStateProvider = sessionStateProvider;
    this.getSessionStudyUnitsProvider = getSessionStudyUnitsProvider;
    this.getStudyUnitIndexProvider = getStudyUnitIndexProvider;
    this.increaseStudyUnitIndexProvider = increaseStudyUnitIndexProvider;
    this.getSessionStarColorsProvider = getSessionStarColorsProvider;
    this.setStudyWorkDayCompleteProvider = setStudyWorkDayCompleteProvider;
    this.getLastCompletedStudyUnitStepProvider = getLastCompletedStudyUnitStepProvider;
    this.advanceUserProgressProvider = advanceUserProgressProvider;
    this.saveUserDiagnosticsActivityProvider = saveUserDiagnosticsActivityProvider;
  }

  @Override
  public StudyViewModel get() {
    // The arguments are evaluated left to right, so providers are read in declaration order,
    // session state first. If one throws, construction stops before any later provider is read.
    return newInstance(sessionStateProvider.get(), getSessionStudyUnitsProvider.get(), getStudyUnitIndexProvider.get(), increaseStudyUnitIndexProvider.get(), getSessionStarColorsProvider.get(), setStudyWorkDayCompleteProvider.get(), getLastCompletedStudyUnitStepProvider.get(), advanceUserProgressProvider.get(), saveUserDiagnosticsActivityProvider.get());
  }

  /**
   * This is equivalent to the constructor and does no validation. A null provider is kept as given
   * and only fails when get() dereferences it.
   */
  public static StudyViewModel_Factory create(Provider<SavedStateHandle> sessionStateProvider,
      Provider<GetSessionStudyUnits> getSessionStudyUnitsProvider,
      Provider<GetStudyUnitIndex> getStudyUnitIndexProvider,
      Provider<IncreaseStudyUnitIndex> increaseStudyUnitIndexProvider,
      Provider<GetSessionStarColors> getSessionStarColorsProvider,
      Provider<SetStudyWorkDayComplete> setStudyWorkDayCompleteProvider,
      Provider<GetLastCompletedStudyUnitStep> getLastCompletedStudyUnitStepProvider,
      Provider<AdvanceUserProgress> advanceUserProgressProvider,
      Provider<SaveUserDiagnosticsActivity> saveUserDiagnosticsActivityProvider) {
    return new StudyViewModel_Factory(sessionStateProvider, getSessionStudyUnitsProvider, getStudyUnitIndexProvider, increaseStudyUnitIndexProvider, getSessionStarColorsProvider, setStudyWorkDayCompleteProvider, getLastCompletedStudyUnitStepProvider, advanceUserProgressProvider, saveUserDiagnosticsActivityProvider);
  }

  /**
   * Builds the view model directly from resolved dependencies and skips the providers. Because
   * get() delegates here, both paths pass arguments to StudyViewModel in the same order.
   */
  public static StudyViewModel newInstance(SavedStateHandle sessionState,
      GetSessionStudyUnits getSessionStudyUnits, GetStudyUnitIndex getStudyUnitIndex,
      IncreaseStudyUnitIndex increaseStudyUnitIndex, GetSessionStarColors getSessionStarColors,
      SetStudyWorkDayComplete setStudyWorkDayComplete,
      GetLastCompletedStudyUnitStep getLastCompletedStudyUnitStep,
      AdvanceUserProgress advanceUserProgress,
      SaveUserDiagnosticsActivity saveUserDiagnosticsActivity) {
    return new StudyViewModel(sessionState, getSessionStudyUnits, getStudyUnitIndex, increaseStudyUnitIndex, getSessionStarColors, setStudyWorkDayComplete, getLastCompletedStudyUnitStep, advanceUserProgress, saveUserDiagnosticsActivity);
  }
}
