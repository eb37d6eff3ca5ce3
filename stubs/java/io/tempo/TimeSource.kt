// Stand-in for the Tempo library (io.tempo), which is not served here: the time-source type that
// Tempo.initialize takes.
package io.tempo

/**
 * A source of the current time. [requestTime] answers the source's time in milliseconds since the
 * epoch, or null when the source gave no answer.
 */
interface TimeSource {
    val id: String

    fun requestTime(): Long?
}
