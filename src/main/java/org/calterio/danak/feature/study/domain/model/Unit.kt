/*
 * Describes a study unit: its id, its icon and its step within a list.
 */
package org.calterio.danak.feature.study.domain.model

data class Unit(
    val id: String,
    val icon: String,
    val stepInList: Int
)
