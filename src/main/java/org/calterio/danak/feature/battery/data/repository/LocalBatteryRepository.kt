package org.calterio.danak.feature.battery.data.repository

import javax.inject.Inject
import org.calterio.danak.feature.battery.domain.repository.BatteryRepository

/**
 * Levels are percentages. Between the two thresholds neither check holds, so a tablet sent to the
 * battery screen stays there until it has charged past the very-low level by a margin.
 */
class LocalBatteryRepository @Inject constructor() : BatteryRepository {
	override fun isBatteryLevelVeryLow(batteryLevel: Int): Boolean = batteryLevel <= VERY_LOW_LEVEL

	override fun isBatteryLevelEnough(batteryLevel: Int): Boolean = batteryLevel >= ENOUGH_LEVEL

	private companion object {
		const val VERY_LOW_LEVEL = 10
		const val ENOUGH_LEVEL = 20
	}
}
