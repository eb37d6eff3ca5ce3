/*
 * Implements AboutUsRepository by asking UnitExtraDataManager for the about-us flag on every read.
 */
package org.calterio.danak.feature.startup.data.repository

import javax.inject.Inject

import org.calterio.danak.core.cache.UnitExtraDataManager
import org.calterio.danak.feature.startup.domain.repository.AboutUsRepository

class LocalAboutUsRepository @Inject constructor(
    private val unitExtraDataManager: UnitExtraDataManager
) : AboutUsRepository {
    /**
     * The custom getter runs again on each access, so no value is cached here.
     */
    override val shouldShowAboutUs: Boolean
        get() = unitExtraDataManager.shouldShowAboutUs()
}
