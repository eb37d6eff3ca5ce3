/*
 * Parcelable list details held as SessionData's active list; every field must be supplied.
 */
package org.calterio.danak.core

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SessionDataList(
    val id: Long,
    val persianName: String,
    val presenterName: String,
    val unitCountPerSession: Int
) : Parcelable
