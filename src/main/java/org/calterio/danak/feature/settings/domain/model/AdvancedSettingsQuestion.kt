/*
 * Pairs a question's text with its list of answer strings.
 */
package org.calterio.danak.feature.settings.domain.model

data class AdvancedSettingsQuestion(
    val question: String,
    val answers: List<String>
)
