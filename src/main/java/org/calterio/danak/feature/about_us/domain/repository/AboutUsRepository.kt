package org.calterio.danak.feature.about_us.domain.repository

/**
 * Lets the use case change the about-us flag without knowing its storage.
 */
interface AboutUsRepository {
    fun setShouldShowAboutUs(shouldShow: Boolean)
}
