/*
 * Domain record for a unit; every field is kept as a plain string.
 */
package org.calterio.danak.feature.unit.domain.model

data class Unit(
    val id: String,
    val target: String,
    val config: String,
    val params: String,
    val icon: String,
)
