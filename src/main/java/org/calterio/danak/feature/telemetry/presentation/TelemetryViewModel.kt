/*
 * Builds a map of screen context for telemetry. It holds the screen name, the session user and
 * list, and the unit id and open type from the saved state. It also holds the Android ID and, when
 * one can be read, a device identifier. Each public method builds this map fresh and passes it to
 * one telemetry use case. On a screen resume the map is first set as environment values, and a
 * second, freshly built map then goes with the screen-opened event.
 */
package org.calterio.danak.feature.telemetry.presentation

import android.annotation.SuppressLint
import android.provider.Settings
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import org.calterio.danak.core.SessionData
import org.calterio.danak.core.SessionDataList
import org.calterio.danak.core.SessionDataUser
import org.calterio.danak.core.asset.AssetUtils
import org.calterio.danak.core.unit.OpenType
import org.calterio.danak.feature.telemetry.domain.usecase.GetDeviceIdentifier
import org.calterio.danak.feature.telemetry.domain.usecase.ReportBackButtonClickedEvent
import org.calterio.danak.feature.telemetry.domain.usecase.ReportScreenOpenedEvent
import org.calterio.danak.feature.telemetry.domain.usecase.ReportUnitFinishedEvent
import org.calterio.danak.feature.telemetry.domain.usecase.SetEnvironmentValues

@HiltViewModel
class TelemetryViewModel @Inject constructor(
    private val stateHandle: SavedStateHandle,
    private val setEnvironmentValues: SetEnvironmentValues,
    private val reportScreenOpenedEvent: ReportScreenOpenedEvent,
    private val reportBackButtonClickedEvent: ReportBackButtonClickedEvent,
    private val reportUnitFinishedEvent: ReportUnitFinishedEvent,
    private val getDeviceIdentifier: GetDeviceIdentifier,
) : ViewModel() {

    /**
     * Read once, when the view model is created. The lint suppression covers reading this
     * hardware-bound id.
     */
    @SuppressLint("HardwareIds")
    private val androidId = Settings.Secure.getString(AssetUtils.contentResolver, Settings.Secure.ANDROID_ID)
    /**
     * Absent saved-state entries just drop their keys. For example, screen "Home" with no session
     * data, unit id or open type gives only "Screen" and "Android ID", plus "Device Identifier" if
     * one was read.
     */
    private fun populateEnvironmentValues(screenName: String): HashMap<String, String> {
        val environmentValues = hashMapOf(
            "Screen" to screenName,
        )
        // The user and the list are checked separately, so either one can be present without the
        // other.
        val sessionData = stateHandle.get<SessionData?>("sessionData")
        sessionData?.activeUser?.let {
            environmentValues["Active User"] = it.toString()
        }
        sessionData?.activeList?.let {
            environmentValues["Active List"] = it.toString()
        }
        stateHandle.get<String?>("unitId")?.let {
            environmentValues["Unit"] = it
        }
        stateHandle.get<OpenType?>("openType")?.let {
            // Stores the enum constant's name, not its ordinal.
            environmentValues["Unit OpenType"] = it.name
        }
        environmentValues["Android ID"] = androidId

        when (val state = getDeviceIdentifier()) {
            is GetDeviceIdentifier.State.Succeed -> {
                // A Succeed that carries a null identifier also leaves the key out.
                state.deviceIdentifier?.let {
                    environmentValues["Device Identifier"] = state.deviceIdentifier
                }
            }

            is GetDeviceIdentifier.State.Failed -> {
                // Device identifier is left out when it can't be read
            }
        }

        return environmentValues
    }

    fun reportBackButtonClick(screenName: String) {
        reportBackButtonClickedEvent(screenName, populateEnvironmentValues(screenName))
    }

    fun reportScreenResume(screenName: String) {
        // Environment values are set before the event is reported. Each call rebuilds the map, so
        // the saved state and the device identifier are read twice per resume.
        setEnvironmentValues(populateEnvironmentValues(screenName))
        reportScreenOpenedEvent(screenName, populateEnvironmentValues(screenName))
    }

    fun reportUnitFinished(screenName: String) {
        reportUnitFinishedEvent(populateEnvironmentValues(screenName))
    }
}
