/*
 * Describes one user's result for a diagnostics unit as a JSON object: its step within a named
 * list, its question counts, when it was done and whether that time is reliable, plus entries for
 * each question. The JSON key listName is held in uniqueListName. No field has a default.
 */
package org.calterio.danak.feature.settings.data.data_source.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DiagnosticsActivityReportActivityDto(
    @Json(name = "userId")
    val userId: Long,
    @Json(name = "diagnosticsUnitId")
    val diagnosticsUnitId: String,
    @Json(name = "listName")
    val uniqueListName: String,
    @Json(name = "diagnosticsUnitStepInList")
    val diagnosticsUnitStepInList: Long,
    @Json(name = "totalQuestionsCount")
    val totalQuestionsCount: Int,
    @Json(name = "wrongQuestionsCount")
    val wrongQuestionsCount: Int,
    @Json(name = "doneTimestamp")
    val doneTimestamp: Long,
    @Json(name = "isDoneTimestampReliable")
    val isDoneTimestampReliable: Boolean,
    @Json(name = "questions")
    val questions: List<DiagnosticsActivityReportQuestionDto>
)
