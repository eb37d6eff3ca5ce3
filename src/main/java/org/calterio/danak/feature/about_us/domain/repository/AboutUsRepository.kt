package org.calterio.danak.feature.about_us.domain.repository

/**
 * Lets the use cases read and change the about-us flag without knowing its storage.
 */
interface AboutUsRepository {
    val shouldShowAboutUs: Boolean

    fun setShouldShowAboutUs(shouldShow: Boolean)
}
