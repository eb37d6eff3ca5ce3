package org.calterio.danak.feature.startup.domain.repository

interface NightRepository {

    /**
     * Non-suspending property, so it is readable without a coroutine.
     */
    val isCurrentTimeInNightHours: Boolean
}
