/*
 * Implements AboutUsRepository by passing every read and write of the about-us flag straight to
 * UnitExtraDataManager, keeping no state of its own.
 */
package org.calterio.danak.feature.about_us.data.repository

import javax.inject.Inject
import org.calterio.danak.core.cache.UnitExtraDataManager
import org.calterio.danak.feature.about_us.domain.repository.AboutUsRepository

class LocalAboutUsRepository @Inject constructor(
    private val unitExtraDataManager: UnitExtraDataManager,
) : AboutUsRepository {

    /**
     * Read fresh on each access, so it reflects the latest value set.
     */
    override val shouldShowAboutUs: Boolean
        get() = unitExtraDataManager.shouldShowAboutUs()

    override fun setShouldShowAboutUs(shouldShow: Boolean) {
        unitExtraDataManager.setShouldShowAboutUs(shouldShow)
    }
}
