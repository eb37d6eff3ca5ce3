/*
 * Possible outcomes of one diagnostics question, stored on each DiagnosticsQuestionEntity row.
 */
package org.calterio.danak.core.database.entity;

public enum DiagnosticsQuestionResultEntity {
    CORRECT,
    WRONG,
    TIMEOUT
}
