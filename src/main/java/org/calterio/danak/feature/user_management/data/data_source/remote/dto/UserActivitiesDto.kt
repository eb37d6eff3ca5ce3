/*
 * Holds a user's numeric id, first and last name, and a list of activity progress entries.
 */
package org.calterio.danak.feature.user_management.data.data_source.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserActivitiesDto(
  @Json(name = "id") val userUniversalId: Long,
  @Json(name = "firstName") val userFirstName: String,
  @Json(name = "lastName") val userLastName: String,
  @Json(name = "activities") val activities: List<UserActivityInList>
)
