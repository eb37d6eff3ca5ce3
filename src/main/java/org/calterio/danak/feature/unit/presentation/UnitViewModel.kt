/*
 * Prepares a unit for the screen. prepareUnit reads the active user and list from saved session
 * state, loads the unit detail in a coroutine and reports the outcome as a one-off event. Ordinary
 * units produce ReadyToStartUnit right away. Diagnostics units also get their passed-units data
 * and produce ReadyToStartDiagnosticsUnit. A failed lookup sends no event.
 */
package org.calterio.danak.feature.unit.presentation

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import org.calterio.danak.core.SessionData
import org.calterio.danak.feature.unit.domain.model.Unit
import org.calterio.danak.feature.unit.domain.usecase.GetDistinctPassedUnitsData
import org.calterio.danak.feature.unit.domain.usecase.GetUnitDetail

@HiltViewModel
class UnitViewModel @Inject constructor(
    private val sessionState: SavedStateHandle,
    private val getUnitDetail: GetUnitDetail,
    private val getDistinctPassedUnitsData: GetDistinctPassedUnitsData
) : ViewModel() {
    /**PUBLIC INTERFACE of VM*/
    sealed class UiEvents {
        data class ReadyToStartUnit(val unit: Unit) : UiEvents()
        data class ReadyToStartDiagnosticsUnit(val unit: Unit, val unitsData: List<Map<String, String>>) : UiEvents()
    }

    /**
     * A default Channel makes send suspend until the screen collects the event, and receiveAsFlow
     * gives each event to only one collector.
     */
    private val _uiEvents = Channel<UiEvents>()
    val uiEvents: Flow<UiEvents> = _uiEvents.receiveAsFlow()

    fun prepareUnit(unitId: String, unitStepInList: Int? = null) {
        // These `!!` reads throw on the calling thread, before the coroutine starts, if
        // "sessionData", the active user or the active list is missing.
        val sessionData = sessionState.get<SessionData>("sessionData")!!
        val activeUserId = sessionData.activeUser!!.id
        val activeListId = sessionData.activeList!!.id
        viewModelScope.launch {
            val getUnitData = getUnitDetail(unitId)
            if (getUnitData is GetUnitDetail.State.Succeed) {
                val unit = getUnitData.unit
                if (!isUnitDiagnostics(unit.target)) {
                    _uiEvents.send(UiEvents.ReadyToStartUnit(unit))
                } else {
                    // The params are split on "/" and the first "threshold=" entry is used. For
                    // example, "a=1/threshold=3" gives 3, while "threshold=x" or no such entry
                    // gives null.
                    val minCorrectAnswers = unit.params.split("/")
                        .firstOrNull { param ->
                            param.startsWith("threshold=")
                        }
                        ?.substringAfter("threshold=")
                        ?.toIntOrNull()

                    /**
                     * unitStepInList needs to be 0-based, thus -1
                     */
                    val getPassedUnitsData = getDistinctPassedUnitsData(activeUserId, activeListId, minCorrectAnswers, unitStepInList?.minus(1))
                    // Any other result state leaves the diagnostics request without an event.
                    if (getPassedUnitsData is GetDistinctPassedUnitsData.State.PassedUnitsReady)
                        _uiEvents.send(UiEvents.ReadyToStartDiagnosticsUnit(unit, getPassedUnitsData.passedUnits))
                }
            }

        }
    }

    /**
     * Only this exact, case-sensitive target counts as diagnostics.
     */
    private fun isUnitDiagnostics(target: String) = target == "OC_DiagnosticsIntro"

}
