/*
 * Holds the user JSON received from the remote source, mapping JSON keys to differently named
 * Kotlin properties such as userId to universalId.
 */
package org.calterio.danak.feature.settings.data.data_source.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Tells Moshi to use UserDtoJsonAdapter for this class.
 */
@JsonClass(generateAdapter = true)
data class UserDto(
    @Json(name = "userId")
    val universalId: Long?,
    @Json(name = "firstName")
    val firstName: String,
    @Json(name = "lastName")
    val lastName: String,
    @Json(name = "archived")
    val isArchived: Boolean,
    @Json(name = "activity")
    val activities: List<ActivityDto>
)
