package org.calterio.danak.feature.startup.domain.model

/**
 * The server's answer to a diagnostics report, as the settings report carries it.
 */
typealias DiagnosticsActivityReportResult = org.calterio.danak.feature.settings.domain.model.DiagnosticsActivityReportResult
