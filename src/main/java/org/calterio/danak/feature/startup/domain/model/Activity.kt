package org.calterio.danak.feature.startup.domain.model

/**
 * A user's progress in one list, as the settings report carries it.
 */
typealias Activity = org.calterio.danak.feature.settings.domain.model.Activity
