/*
 * Holds one diagnostics question: its event id, parameters, accepted answers and outcome.
 */
package org.calterio.danak.feature.study.domain.model

data class DiagnosticsQuestion(
    val eventId: String,
    val parameters: List<String>,
    val correctAnswers: List<String>,
    val result: DiagnosticsQuestionResult
)
