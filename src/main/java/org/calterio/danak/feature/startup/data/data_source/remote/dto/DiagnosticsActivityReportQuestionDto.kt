/*
 * Holds a diagnostics question record in JSON form, with its event id, parameters, correct answers
 * and result all kept as strings.
 */
package org.calterio.danak.feature.startup.data.data_source.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every field must be present and non-null when read.
 */
@JsonClass(generateAdapter = true)
data class DiagnosticsActivityReportQuestionDto(
    @Json(name = "eventId")
    val eventId: String,
    @Json(name = "parameters")
    val parameters: List<String>,
    @Json(name = "correctAnswers")
    val correctAnswers: List<String>,
    @Json(name="result")
    val result: String,
)
