/*
 * Exposes one flag that tells callers whether the about-us content should be shown.
 */
package org.calterio.danak.feature.startup.domain.repository

interface AboutUsRepository {
    val shouldShowAboutUs: Boolean
}
