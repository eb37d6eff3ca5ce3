/*
 * Turns battery broadcasts into UI state and one-shot events. batteryReceiver updates isCharging
 * on every broadcast, then hands a valid level to GetBatteryStatus. It sends an event only for the
 * Enough and VeryLow results.
 */
package org.calterio.danak.feature.battery.presentation

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.BatteryManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import org.calterio.danak.feature.battery.domain.usecase.GetBatteryStatus

@HiltViewModel
class BatteryViewModel @Inject constructor(
	private val getBatteryStatus: GetBatteryStatus,
) : ViewModel() {
	/**
	 * The Channel is rendezvous, so each send suspends until a collector of uiEvents takes the
	 * event, and each event reaches only one collector.
	 */
	private val _uiEvents = Channel<UiEvents>()
	val uiEvents = _uiEvents.receiveAsFlow()

	private val _isCharging = MutableStateFlow(false)
	val isCharging = _isCharging.asStateFlow()

	val batteryReceiver = object : BroadcastReceiver() {
		override fun onReceive(context: Context?, intent: Intent?) {
			val level = intent?.getIntExtra(BatteryManager.EXTRA_LEVEL, -1) ?: -1
			// A null intent yields null here, which never equals BATTERY_STATUS_CHARGING, so
			// isCharging becomes false.
			_isCharging.value = intent?.getIntExtra(BatteryManager.EXTRA_STATUS, -1) == BatteryManager.BATTERY_STATUS_CHARGING
			// The charging state is set before this check, so a broadcast without a level still
			// updates it.
			if (level == -1) return
			// Launched in a coroutine because Channel.send suspends and onReceive cannot.
			viewModelScope.launch {
				when(getBatteryStatus(level)) {
					is GetBatteryStatus.State.Enough -> {
						_uiEvents.send(UiEvents.BatteryChargedEnough)
					}
					// Failed and Low states raise no event
					is GetBatteryStatus.State.Failed -> {
					}
					GetBatteryStatus.State.Low -> {
					}
					GetBatteryStatus.State.VeryLow -> {
						_uiEvents.send(UiEvents.BatteryLevelIsVeryLow)
					}
				}
			}
		}
	}

	sealed class UiEvents {
		object BatteryLevelIsVeryLow : UiEvents()
		object BatteryChargedEnough : UiEvents()
	}
}
