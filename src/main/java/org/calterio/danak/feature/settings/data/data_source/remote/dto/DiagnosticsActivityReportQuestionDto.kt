/*
 * Holds one diagnostics question record as read from JSON: an event id, its parameters, the
 * accepted answers and a result string.
 */
package org.calterio.danak.feature.settings.data.data_source.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DiagnosticsActivityReportQuestionDto(
	@Json(name = "eventId")
	val eventId: String,
	@Json(name = "parameters")
	val parameters: List<String>,
	@Json(name = "correctAnswers")
	val correctAnswers: List<String>,
	@Json(name = "result")
	val result: String
)
