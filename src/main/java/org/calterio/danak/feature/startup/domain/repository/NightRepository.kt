package org.calterio.danak.feature.startup.domain.repository

interface NightRepository {

    /**
     * Non-suspending, so it is callable without a coroutine.
     */
    fun isCurrentTimeInNightHours(): Boolean
}
