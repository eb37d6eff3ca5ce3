/*
 * Declares two yes/no checks on an integer battery level.
 */
package org.calterio.danak.feature.battery.domain.repository

interface BatteryRepository {
	fun isBatteryLevelVeryLow(batteryLevel: Int): Boolean
	fun isBatteryLevelEnough(batteryLevel: Int): Boolean
}
