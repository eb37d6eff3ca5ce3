package org.calterio.danak.feature.settings.domain.model

/**
 * Describes a unit by its id, target, config, params and icon, all held as strings.
 */
data class Unit(
    val id: String,
    val target: String,
    val config: String,
    val params: String,
    val icon: String
)
