/*
 * Domain view of a unit, holding only its id and icon.
 */
package org.calterio.danak.feature.library.domain.model

data class Unit(
    val id: String,
    val icon: String
)
