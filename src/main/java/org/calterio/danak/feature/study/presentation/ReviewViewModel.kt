/*
 * Drives a study session's review screen. startReview loads the session units and their star
 * colors once, caches them in state flows, builds small icon paths and sends one "ready" event; a
 * saved withPresenter flag chooses which kind. After that, unit taps and unit completions look up
 * the unit and its color by index in the cached lists and answer through the one-shot uiEvents
 * channel. Session ids and the presenter flag come from SavedStateHandle. completeReviewUnit and
 * onUnitIconClick read the cached lists with !!, so startReview must have filled them first.
 */
package org.calterio.danak.feature.study.presentation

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
import org.calterio.danak.R
import org.calterio.danak.core.SessionData
import org.calterio.danak.feature.study.domain.model.Unit
import org.calterio.danak.feature.study.domain.usecase.CheckIfNewLevelReached
import org.calterio.danak.feature.study.domain.usecase.GetCurrentReachedLevel
import org.calterio.danak.feature.study.domain.usecase.GetReviewedUnitIndexes
import org.calterio.danak.feature.study.domain.usecase.GetSessionLevelColors
import org.calterio.danak.feature.study.domain.usecase.GetSessionStarColors
import org.calterio.danak.feature.study.domain.usecase.GetSessionStudyUnits
import org.calterio.danak.feature.study.domain.usecase.GetTotalLevelCount
import org.calterio.danak.feature.study.domain.usecase.SetReviewedUnitIndex

@HiltViewModel
class ReviewViewModel @Inject constructor(
    private val sessionState: SavedStateHandle,
    private val getSessionStudyUnits: GetSessionStudyUnits,
    private val getSessionStarColors: GetSessionStarColors,
    private val getTotalLevelCount: GetTotalLevelCount,
    private val getSessionLevelColors: GetSessionLevelColors,
    private val checkIfNewLevelReached: CheckIfNewLevelReached,
    private val getCurrentReachedLevel: GetCurrentReachedLevel,
    private val getReviewedUnitIndexes: GetReviewedUnitIndexes,
    private val setReviewedUnitIndex: SetReviewedUnitIndex
) : ViewModel() {

    /**
     * Null means the units are not fetched yet. startReview checks this, so calling it again
     * reuses the units already held instead of fetching a new session.
     */
    private val _sessionUnits = MutableStateFlow<List<Unit>?>(null)
    val sessionUnits = _sessionUnits.asStateFlow()
    /**
     * Parallel to _sessionUnits by index: the color at index i belongs to unit i. It has no public
     * flow and reaches the UI only inside events.
     */
    private val _sessionStarColors = MutableStateFlow<List<Int>?>(null)

    /**
     * A default Channel has rendezvous capacity, so send suspends until the collector takes the
     * event. Through receiveAsFlow each event reaches one collector once and is not replayed the
     * way a state flow would replay it.
     */
    private val _uiEvents = Channel<UiEvents>()
    val uiEvents = _uiEvents.receiveAsFlow()

    sealed class UiEvents {
        data class ErrorStartingReview(
            @StringRes val errorMessageId: Int
        ) : UiEvents()

        // Sent when withPresenter is true. Besides the unit data it carries level progress: the
        // total level count, colors for the reached levels and whether a new level was just
        // reached.
        data class ReadyForStartReviewWithPresenter(
            val starColors: List<Int>,
            val unitIcons: List<String>,
            val totalLevelCount: Int,
            val levelColors: List<Int>,
            val isNewLevelReached: Boolean
        ) : UiEvents()

        // Sent when withPresenter is false. reviewedUnitIndexes lists the session positions
        // already marked as reviewed, so the screen can show them as done.
        data class ReadyForStartReviewWithoutPresenter(
            val starColors: List<Int>,
            val unitIcons: List<String>,
            val reviewedUnitIndexes: List<Int>
        ) : UiEvents()

        // unitIndex is the position in the session list, not the unit id, so the UI can update the
        // matching icon and star.
        data class ReviewUnitCompleted(
            val unitIndex: Int,
            val starColor: Int
        ) : UiEvents()

        data class ReadyForStartUnit(
            val unitId: String,
            val starColor: Int,
            val unitStepInList: Int
        ) : UiEvents()

        object ReadyForOpenPlayZone : UiEvents()
    }

    /**
     * For example, iconName "leaf" gives "masterlists/icons/leaf_small.png".
     */
    private fun getStudyUnitSmallIconPath(iconName: String): String {
        return "masterlists/icons/$iconName" + "_small.png"
    }

    /**
     * Matches on both id and stepInList, so a unit id that appears at more than one step resolves
     * to the entry for that step.
     */
    fun completeReviewUnit(unitId: String, unitStepInList: Int) {
        // User and list ids are read before launching, so the coroutine uses the values present at
        // call time.
        val sessionData = sessionState.get<SessionData>("sessionData")!!
        val activeUserId = sessionData.activeUser!!.id
        val activeListId = sessionData.activeList!!.id
        viewModelScope.launch {
            val unitIndex = _sessionUnits.value!!.indexOfFirst {
                it.id == unitId && it.stepInList == unitStepInList
            }
            // The index is stored before the event is sent, so a later getReviewedUnitIndexes in
            // startReview already includes this unit.
            setReviewedUnitIndex(userId = activeUserId, listId = activeListId, unitIndex = unitIndex)
            val starColor = _sessionStarColors.value!![unitIndex]
            _uiEvents.send(UiEvents.ReviewUnitCompleted(unitIndex, starColor))
        }
    }

    fun onPlayZoneBoxClick() {
        viewModelScope.launch {
            _uiEvents.send(UiEvents.ReadyForOpenPlayZone)
        }
    }

    /**
     * unitIndex indexes both cached lists in parallel. The unit supplies id and step, and the
     * color list supplies the star at the same position.
     */
    fun onUnitIconClick(unitIndex: Int) {
        viewModelScope.launch {
            val unit = _sessionUnits.value!![unitIndex]
            val starColor = _sessionStarColors.value!![unitIndex]
            _uiEvents.send(UiEvents.ReadyForStartUnit(unit.id, starColor, unit.stepInList))
        }
    }

    /**
     * Each step fills a cache only while it is still null, so after a partial failure a retry
     * resumes from the missing step.
     */
    fun startReview() {
        val sessionData = sessionState.get<SessionData>("sessionData")!!
        val activeUserId = sessionData.activeUser!!.id
        val activeListId = sessionData.activeList!!.id
        val activeListUnitCountPerSession = sessionData.activeList!!.unitCountPerSession
        viewModelScope.launch {
            if (_sessionUnits.value == null) { // If units are not fetched
                when (
                    val result = getSessionStudyUnits(
                        userId = activeUserId,
                        listId = activeListId,
                        sessionUnitCount = activeListUnitCountPerSession
                    )
                ) {
                    is GetSessionStudyUnits.State.Succeed -> {
                        _sessionUnits.value = result.units
                    }
                    is GetSessionStudyUnits.State.Failed -> {
                        _uiEvents.send(
                            UiEvents.ErrorStartingReview(
                                R.string.error_get_session_study_units
                            )
                        )
                        // Ends only this coroutine. No ready event is sent and _sessionUnits stays
                        // null.
                        return@launch
                    }
                }
            }
            if (_sessionStarColors.value == null) { // If colors 'raw list' are not prepared
                // The unit count sets the size of the request, one color per unit: 8 units ask for
                // 8 colors.
                when (val result = getSessionStarColors(_sessionUnits.value!!.size)) {
                    is GetSessionStarColors.State.Succeed -> {
                        _sessionStarColors.value = result.starColors
                    }
                    is GetSessionStarColors.State.Failed -> {
                        _uiEvents.send(
                            UiEvents.ErrorStartingReview(
                                R.string.error_get_session_star_colors
                            )
                        )
                        return@launch
                    }
                }
            }
            val unitsSmallIconPaths = _sessionUnits.value!!.map {
                getStudyUnitSmallIconPath(it.icon)
            }
            // The saved flag decides which of the two ready events is built.
            val withPresenter = sessionState.get<Boolean>("withPresenter")!!
            if (!withPresenter) {
                // On failure this falls back to an empty list. The review still starts, with no
                // unit shown as reviewed.
                val reviewedUnitIndexes =
                    when (val result = getReviewedUnitIndexes(activeUserId, activeListId)) {
                        is GetReviewedUnitIndexes.State.Succeed -> result.unitIndexes
                        is GetReviewedUnitIndexes.State.Failed -> listOf()
                    }
                _uiEvents.send(
                    UiEvents.ReadyForStartReviewWithoutPresenter(
                        _sessionStarColors.value!!, unitsSmallIconPaths, reviewedUnitIndexes
                    )
                )
            } else {
                // On failure the total is 0 instead of stopping the review.
                val totalLevels =
                    when (val result = getTotalLevelCount(listId = activeListId)) {
                        is GetTotalLevelCount.State.Succeed -> result.totalLevelCount
                        is GetTotalLevelCount.State.Failed -> 0
                    }
                val isNewLevelReached =
                    checkIfNewLevelReached(userId = activeUserId, listId = activeListId)
                // The reached level later sets how many level colors are requested; on failure it
                // is 0.
                val reachedLevel =
                    when (val result = getCurrentReachedLevel(activeUserId, activeListId)) {
                        is GetCurrentReachedLevel.State.Succeed -> result.reachedLevel
                        is GetCurrentReachedLevel.State.Failed -> 0
                    }
                // For example, a reached level of 3 asks for colors for 3 levels. A failure gives
                // an empty list.
                val levelColorsWeight =
                    when (val result = getSessionLevelColors(levelCount = reachedLevel)) {
                        is GetSessionLevelColors.State.Succeed -> result.levelColors
                        is GetSessionLevelColors.State.Failed -> listOf()
                    }
                // The check result becomes a Boolean: only the IsNewLevelReached state gives true,
                // and any other state gives false.
                _uiEvents.send(
                    UiEvents.ReadyForStartReviewWithPresenter(
                        _sessionStarColors.value!!,
                        unitsSmallIconPaths,
                        totalLevelCount = totalLevels,
                        levelColors = levelColorsWeight,
                        isNewLevelReached = isNewLevelReached ==
                            CheckIfNewLevelReached.State.IsNewLevelReached
                    )
                )
            }
        }
    }
}
