/*
 * The three outcomes a diagnostics question can end with, timeout included.
 */
package org.calterio.danak.feature.study.domain.model

enum class DiagnosticsQuestionResult {
    CORRECT, WRONG, TIMEOUT
}
