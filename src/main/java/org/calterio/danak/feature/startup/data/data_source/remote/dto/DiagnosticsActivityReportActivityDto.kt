/*
 * Holds one activity record exchanged as JSON. Moshi binds each property to the key in its @Json
 * annotation, and the property uniqueListName travels under the key listName.
 */
package org.calterio.danak.feature.startup.data.data_source.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * generateAdapter = true makes Moshi use the generated adapter class instead of reflection.
 */
@JsonClass(generateAdapter = true)
data class DiagnosticsActivityReportActivityDto(
    @Json(name = "userId") val userId: Long,
    @Json(name = "diagnosticsUnitId") val diagnosticsUnitId: String,
    @Json(name = "listName") val uniqueListName: String,
    @Json(name = "diagnosticsUnitStepInList") val diagnosticsUnitStepInList: Long,
    @Json(name = "totalQuestionsCount") val totalQuestionsCount: Int,
    @Json(name = "wrongQuestionsCount") val wrongQuestionsCount: Int,
    @Json(name = "doneTimestamp") val doneTimestamp: Long,
    @Json(name = "isDoneTimestampReliable") val isDoneTimestampReliable: Boolean,
    @Json(name = "questions") val questions: List<DiagnosticsActivityReportQuestionDto>
)
