/*
 * Parcelable active-user details for SessionData; only avatar is optional, defaulting to null.
 */
package org.calterio.danak.core

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SessionDataUser(
    val id: Long,
    val firstName: String,
    val lastName: String,
    val avatar: String? = null
) : Parcelable
