/*
 * Enumerates four battery states, from very low up to charging.
 */
package org.calterio.danak.feature.battery.domain.model

enum class BatteryStatus { VERY_LOW, LOW, ENOUGH, CHARGING }
