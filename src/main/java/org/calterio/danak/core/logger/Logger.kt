/*
 * Contract for reporting named events with attributes, errors with their throwable, and
 * environment key-value pairs.
 */
package org.calterio.danak.core.logger

interface Logger {
    fun reportEvent(eventName: String, attributes: Map<String, Any>)
    fun reportError(message: String, throwable: Throwable)
    fun putEnvironmentValue(key: String, value: String)
}
