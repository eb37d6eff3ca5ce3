/*
 * Parcelable session state whose defaults mean no assets, no active user or list, and an
 * unfinished work day.
 */
package org.calterio.danak.core

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SessionData(
    val assetsAvailable: Boolean = false,
    val activeUser: SessionDataUser? = null,
    val activeList: SessionDataList? = null,
    val workDayComplete: Boolean = false
) : Parcelable
