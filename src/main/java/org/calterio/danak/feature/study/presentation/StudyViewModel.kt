/*
 * Runs a study session screen. startStudy loads the session's units and star colors once into
 * state flows, then reads the stored unit index to tell the UI which unit comes next or that the
 * day is done. Each step reaches the UI as a UiEvents value sent through a channel.
 * onUnitIconClick records a start time. submitUserProgress or submitDiagnosticsActivity then saves
 * the result with the elapsed time, sends a completion event and calls prepareNextStudyUnit, which
 * advances the stored index. Every entry point needs "sessionData" in the SavedStateHandle with an
 * active user and list, and startStudy must have loaded units and colors before the other methods
 * index into them.
 */
package org.calterio.danak.feature.study.presentation

import android.os.SystemClock
import androidx.annotation.StringRes
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.calterio.danak.R
import org.calterio.danak.core.SessionData
import org.calterio.danak.feature.study.domain.model.DiagnosticsQuestion
import org.calterio.danak.feature.study.domain.model.DiagnosticsQuestionResult
import org.calterio.danak.feature.study.domain.model.Unit
import org.calterio.danak.feature.study.domain.usecase.AdvanceUserProgress
import org.calterio.danak.feature.study.domain.usecase.GetLastCompletedStudyUnitStep
import org.calterio.danak.feature.study.domain.usecase.GetSessionStarColors
import org.calterio.danak.feature.study.domain.usecase.GetSessionStudyUnits
import org.calterio.danak.feature.study.domain.usecase.GetStudyUnitIndex
import org.calterio.danak.feature.study.domain.usecase.IncreaseStudyUnitIndex
import org.calterio.danak.feature.study.domain.usecase.SaveUserDiagnosticsActivity
import org.calterio.danak.feature.study.domain.usecase.SetStudyWorkDayComplete
import org.meltelio.onecourse.unit.oc_diagnostics.OC_DiagnosticsQuestion

/**
 * Holds no unit position of its own: every read of the current position goes through
 * sessionStudyUnitIndex, which asks storage each time.
 */
@HiltViewModel
class StudyViewModel @Inject constructor(
    private val sessionState: SavedStateHandle,
    private val getSessionStudyUnits: GetSessionStudyUnits,
    private val getStudyUnitIndex: GetStudyUnitIndex,
    private val increaseStudyUnitIndex: IncreaseStudyUnitIndex,
    private val getSessionStarColors: GetSessionStarColors,
    private val setStudyWorkDayComplete: SetStudyWorkDayComplete,
    private val getLastCompletedStudyUnitStep: GetLastCompletedStudyUnitStep,
    private val advanceUserProgress: AdvanceUserProgress,
    private val saveUserDiagnosticsActivity: SaveUserDiagnosticsActivity
) : ViewModel() {

    /**
     * Null means not yet loaded. startStudy fills it only while it is null, so a later startStudy
     * call reuses the same units.
     */
    private val _sessionUnits = MutableStateFlow<List<Unit>?>(null)
    val sessionUnits = _sessionUnits.asStateFlow()
    /**
     * Runs parallel to _sessionUnits: entry i is the star color of unit i + 1. It is loaded after
     * the units, sized by their count.
     */
    private val _sessionStarColors = MutableStateFlow<List<Int>?>(null)

    /**
     * A default Channel() is a rendezvous channel, so each send suspends until the UI collects it.
     * receiveAsFlow hands each event to only one collector.
     */
    private val _uiEvents = Channel<UiEvents>()
    val uiEvents = _uiEvents.receiveAsFlow()

    /**
     * Milliseconds from SystemClock.elapsedRealtime, set when a unit is opened. The submit methods
     * subtract it from _unitEndTime to get the time spent.
     */
    private var _unitStartTime: Long = 0L
    private var _unitEndTime: Long = 0L

    /**
     * One-shot events for the screen. The error variants carry a string resource id rather than
     * text.
     */
    sealed class UiEvents {
        data class ReadyForStudyUnit(val currentStudyUnitIndex: Int, val sessionUnitsCount: Int) : UiEvents()
        data class StudyStarted(val currentSessionUnitsCount: Int, val starColors: List<Int>) : UiEvents()
        data class FirstUnitOfTheDayForUserWithExperience(val unitIcon: String) : UiEvents()
        data class FirstUnitOfTheDayForUserWithoutExperience(val unitIcon: String) : UiEvents()
        data class SecondUnitOfTheDayForUserWithoutExperience(val unitIcon: String) : UiEvents()
        data class ThirdUnitOfTheDayForUserWithoutExperience(val unitIcon: String) : UiEvents()
        data class FourthUnitOfTheDayForUserWithoutExperience(val unitIcon: String) : UiEvents()
        data class OtherUnitsOfTheDay(val unitIcon: String) : UiEvents()
        data class ReadyForStartUnit(val unitId: String, val starColor: Int) : UiEvents()
        data class StudyUnitCompleted(val starIndex: Int, val starColor: Int) : UiEvents()
        object StudyCompleted : UiEvents()
        data class ErrorStartingStudy(
            @StringRes val errorMessageId: Int
        ) : UiEvents()
        data class ErrorPreparingNextStudyUnit(
            @StringRes val errorMessageId: Int
        ) : UiEvents()
        data class ErrorSubmittingUserProgress(
            @StringRes val errorMessageId: Int
        ) : UiEvents()
    }

    /**
     * Builds an asset-relative path, e.g. icon name "abc" gives "masterlists/icons/abc.png".
     */
    private fun getStudyUnitIconPath(iconName: String): String {
        return "masterlists/icons/$iconName.png"
    }

    /**
     * Gives the 1-based position of the current unit in the session. Each read blocks the calling
     * thread on the stored value, and the result falls back to 1 when the lookup does not return
     * Succeed.
     */
    private val sessionStudyUnitIndex: Int
        get() {
            var currentStudyUnitIndex = 1
            runBlocking {
                sessionState.get<SessionData>("sessionData")!!.let {
                    val result = getStudyUnitIndex.invoke(
                        userId = it.activeUser!!.id,
                        listId = it.activeList!!.id
                    )

                    if (result is GetStudyUnitIndex.State.Succeed) {
                        currentStudyUnitIndex = result.studyUnitIndex
                    }
                }
            }

            return currentStudyUnitIndex
        }

    /**
     * Must run only after the current unit's result is saved. It increments the stored index
     * first, so the following reads of sessionStudyUnitIndex see the new position. Example: with 5
     * units at index 5, the increment makes it 6, which exceeds the size and ends the day.
     */
    private suspend fun prepareNextStudyUnit() {
        sessionState.get<SessionData>("sessionData")!!.let {
            increaseStudyUnitIndex(
                userId = it.activeUser!!.id,
                listId = it.activeList!!.id
            )

            if (sessionStudyUnitIndex <= _sessionUnits.value!!.size) {
                _uiEvents.send(
                    UiEvents.ReadyForStudyUnit(
                        currentStudyUnitIndex = sessionStudyUnitIndex,
                        sessionUnitsCount = _sessionUnits.value!!.size
                    )
                )
            } else {
                // Marks the day complete before telling the UI, so the stored state is already
                // updated when StudyCompleted arrives.
                setStudyWorkDayComplete(
                    userId = it.activeUser!!.id,
                    listId = it.activeList!!.id
                )

                _uiEvents.send(UiEvents.StudyCompleted)
            }
        }
    }

    /**
     * Starts the timer for the current unit and sends its id and star color. Both lists are read
     * at index - 1 because the stored index is 1-based.
     */
    fun onUnitIconClick() {
        viewModelScope.launch {
            _unitStartTime = SystemClock.elapsedRealtime()

            val unit = _sessionUnits.value!![sessionStudyUnitIndex - 1]
            _uiEvents.send(
                UiEvents.ReadyForStartUnit(
                    unitId = unit.id,
                    starColor = _sessionStarColors.value!![sessionStudyUnitIndex - 1]
                )
            )
        }
    }

    /**
     * Picks one of six intro events from the stored last completed step and the current index. A
     * user counts as experienced when the step is at least four times the list's units per
     * session. With 3 units per session, step 12 or more at index 1 gives
     * FirstUnitOfTheDayForUserWithExperience, while step 5 at index 2 gives
     * SecondUnitOfTheDayForUserWithoutExperience.
     */
    fun prepareStudyUnit() {
        sessionState.get<SessionData>("sessionData")!!.let {
            val userId = it.activeUser!!.id
            val listId = it.activeList!!.id
            val listUnitsCountPerSession = it.activeList!!.unitCountPerSession

            viewModelScope.launch {
                // The icon path is built before the step lookup, so it uses the index as read at
                // that moment.
                val unitIcon = getStudyUnitIconPath(_sessionUnits.value!![sessionStudyUnitIndex - 1].icon)

                val result = getLastCompletedStudyUnitStep(
                    userId = userId,
                    listId = listId
                )

                if (result is GetLastCompletedStudyUnitStep.State.Succeed) {
                    val lastCompletedUnitStep = result.lastCompletedUnitStep

                    // Experienced users get a special event only for unit 1. Their later units
                    // fall through to OtherUnitsOfTheDay, as do units past the fourth for
                    // everyone.
                    if (lastCompletedUnitStep >= listUnitsCountPerSession * 4 && sessionStudyUnitIndex == 1) { // User has experience
                        _uiEvents.send(
                            UiEvents.FirstUnitOfTheDayForUserWithExperience(
                                unitIcon = unitIcon
                            )
                        )
                    } else if (lastCompletedUnitStep < listUnitsCountPerSession * 4 && sessionStudyUnitIndex == 1) { // Is first Unit of the day for User without experience
                        _uiEvents.send(
                            UiEvents.FirstUnitOfTheDayForUserWithoutExperience(
                                unitIcon = unitIcon
                            )
                        )
                    } else if (lastCompletedUnitStep < listUnitsCountPerSession * 4 && sessionStudyUnitIndex == 2) { // Second Unit for User without experience
                        _uiEvents.send(
                            UiEvents.SecondUnitOfTheDayForUserWithoutExperience(
                                unitIcon = unitIcon
                            )
                        )
                    } else if (lastCompletedUnitStep < listUnitsCountPerSession * 4 && sessionStudyUnitIndex == 3) { // Third Unit for User without experience
                        _uiEvents.send(
                            UiEvents.ThirdUnitOfTheDayForUserWithoutExperience(
                                unitIcon = unitIcon
                            )
                        )
                    } else if (lastCompletedUnitStep < listUnitsCountPerSession * 4 && sessionStudyUnitIndex == 4) { // Fourth Unit for User without experience
                        _uiEvents.send(
                            UiEvents.FourthUnitOfTheDayForUserWithoutExperience(
                                unitIcon = unitIcon
                            )
                        )
                    } else { // Any other unit of the day
                        _uiEvents.send(
                            UiEvents.OtherUnitsOfTheDay(
                                unitIcon = unitIcon
                            )
                        )
                    }
                } else if (result is GetLastCompletedStudyUnitStep.State.Failed) {
                    _uiEvents.send(UiEvents.ErrorPreparingNextStudyUnit(R.string.error_get_last_completed_unit_step))
                }
            }
        }
    }

    /**
     * Loads the units, then the star colors, each only while still null, so a repeat call skips
     * both use cases. Either failure sends ErrorStartingStudy and returns before any other event.
     */
    fun startStudy() {
        sessionState.get<SessionData>("sessionData")!!.let {
            val userId = it.activeUser!!.id
            val listId = it.activeList!!.id
            val listUnitsCountPerSession = it.activeList!!.unitCountPerSession

            viewModelScope.launch {
                if (_sessionUnits.value == null) {
                    val result = getSessionStudyUnits(
                        userId = userId,
                        listId = listId,
                        sessionUnitCount = listUnitsCountPerSession
                    )

                    if (result is GetSessionStudyUnits.State.Succeed) {
                        _sessionUnits.value = result.units
                    } else if (result is GetSessionStudyUnits.State.Failed) {
                        _uiEvents.send(UiEvents.ErrorStartingStudy(R.string.error_get_session_study_units))
                        return@launch
                    }
                }

                if (_sessionStarColors.value == null) {
                    // Asks for exactly as many colors as there are loaded units, which keeps the
                    // two lists the same length for the index - 1 lookups elsewhere.
                    val result = getSessionStarColors(sessionUnitCount = _sessionUnits.value!!.size)
                    if (result is GetSessionStarColors.State.Succeed) {
                        _sessionStarColors.value = result.starColors
                    } else if (result is GetSessionStarColors.State.Failed) {
                        _uiEvents.send(UiEvents.ErrorStartingStudy(R.string.error_get_session_star_colors))
                        return@launch
                    }
                }

                // Sends only the stars of units already finished: subList(0, index - 1) with index
                // 3 gives the first two colors, and with index 1 an empty list.
                _uiEvents.send(
                    UiEvents.StudyStarted(
                        currentSessionUnitsCount = _sessionUnits.value!!.size,
                        starColors = _sessionStarColors.value!!.subList(0, sessionStudyUnitIndex - 1)
                    )
                )

                // Same branch as in prepareNextStudyUnit but without incrementing. Resuming with a
                // stored index past the last unit therefore completes the day instead of showing a
                // unit.
                if (sessionStudyUnitIndex <= _sessionUnits.value!!.size) {
                    _uiEvents.send(
                        UiEvents.ReadyForStudyUnit(
                            currentStudyUnitIndex = sessionStudyUnitIndex,
                            sessionUnitsCount = _sessionUnits.value!!.size
                        )
                    )
                } else {
                    setStudyWorkDayComplete(
                        userId = userId,
                        listId = listId
                    )

                    _uiEvents.send(UiEvents.StudyCompleted)
                }
            }
        }
    }

    /**
     * Saves a diagnostics unit's result together with the time spent. On success it behaves like
     * submitUserProgress: it emits the finished star, then advances.
     */
    fun submitDiagnosticsActivity(totalQuestionsCount: Int, wrongAnswersCount: Int, askedQuestions: List<OC_DiagnosticsQuestion>, remedialUnits: List<String>? = null) {
        sessionState.get<SessionData>("sessionData")!!.let {
            val userId = it.activeUser!!.id
            val listId = it.activeList!!.id

            // The end time is taken at call time, before the coroutine starts, and the duration is
            // computed against the start time set by onUnitIconClick.
            _unitEndTime = SystemClock.elapsedRealtime()
            viewModelScope.launch {
                val unitDuration = _unitEndTime - _unitStartTime

                // Each asked question becomes a DiagnosticsQuestion. Its parameters are the
                // distractors, then the correct answers as strings, then the
                // additional-information entries as "key: value". valueOf throws
                // IllegalArgumentException if question.result names no DiagnosticsQuestionResult
                // constant.
                val result = saveUserDiagnosticsActivity(
                    userId = userId,
                    listId = listId,
                    timeSpent = unitDuration,
                    totalQuestionsCount = totalQuestionsCount,
                    wrongAnswersCount = wrongAnswersCount,
                    askedQuestions = askedQuestions.map { question ->
                        DiagnosticsQuestion(
                            eventId = question.eventUUID,
                            parameters = (question.distractors + question.correctAnswers.map { it.toString() }) + question.additionalInformation.entries.map { "${it.key}: ${it.value}" },
                            correctAnswers = question.correctAnswers.map { it.toString() },
                            result = DiagnosticsQuestionResult.valueOf(question.result)
                        )
                    },
                    remedialUnitIds = remedialUnits
                )

                when (result) {
                    SaveUserDiagnosticsActivity.State.Succeed -> {
                        // The star index is 0-based, one less than the stored index, and is read
                        // before prepareNextStudyUnit advances it.
                        _uiEvents.send(
                            UiEvents.StudyUnitCompleted(
                                starIndex = sessionStudyUnitIndex - 1,
                                starColor = _sessionStarColors.value!![sessionStudyUnitIndex - 1]
                            )
                        )

                        prepareNextStudyUnit()
                    }
                    is SaveUserDiagnosticsActivity.State.Failed -> {
                        // On failure the index is not advanced, so the same unit stays current and
                        // can be submitted again.
                        _uiEvents.send(
                            UiEvents.ErrorSubmittingUserProgress(R.string.error_advance_user_progress)
                        )
                    }
                }
            }
        }
    }

    /**
     * Handles ordinary units: it records the duration, calls advanceUserProgress, and on success
     * emits the finished star and moves to the next unit.
     */
    fun submitUserProgress() {
        sessionState.get<SessionData>("sessionData")!!.let {
            val userId = it.activeUser!!.id
            val listId = it.activeList!!.id

            _unitEndTime = SystemClock.elapsedRealtime()
            viewModelScope.launch {
                val unitDuration = _unitEndTime - _unitStartTime

                val result = advanceUserProgress(
                    userId = userId,
                    listId = listId,
                    timeSpent = unitDuration
                )

                when (result) {
                    AdvanceUserProgress.State.Succeed -> {
                        _uiEvents.send(
                            UiEvents.StudyUnitCompleted(
                                starIndex = sessionStudyUnitIndex - 1,
                                starColor = _sessionStarColors.value!![sessionStudyUnitIndex - 1]
                            )
                        )

                        prepareNextStudyUnit()
                    }
                    is AdvanceUserProgress.State.Failed -> {
                        // The UI gets only the error; no state here changes, so a retry reuses the
                        // original start time.
                        _uiEvents.send(
                            UiEvents.ErrorSubmittingUserProgress(R.string.error_advance_user_progress)
                        )
                    }
                }
            }
        }
    }
}
