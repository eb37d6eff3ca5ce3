/*
 * A unit's id and icon, plus its step in a list; only icon is reassignable.
 */
package org.calterio.danak.feature.explore.domain.model

data class Unit(
        val id: String,
        var icon: String,
        val stepInList: Int
)
