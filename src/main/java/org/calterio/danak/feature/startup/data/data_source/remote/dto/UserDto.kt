/*
 * Holds one user from the progress report JSON. Each @Json name is the key read and written, such
 * as "userId" for universalId and "archived" for isArchived.
 */
package org.calterio.danak.feature.startup.data.data_source.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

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
