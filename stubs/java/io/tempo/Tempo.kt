// Stand-in for the Tempo library (io.tempo), which is not served here: initialize() queries the
// time sources in the background; nowOrNull() answers the synced time, or null before any source
// has answered.
package io.tempo

import android.app.Application
import android.os.SystemClock

object Tempo {
    /**
     * The source time minus the device's elapsed-realtime clock at the moment of the answer, so
     * the synced time keeps running even if the user changes the device clock.
     */
    @Volatile
    private var offsetFromElapsed: Long? = null

    @Volatile
    private var started = false

    /**
     * Starts one daemon thread that asks the sources in order, once each, and keeps the first
     * answer. Calling it again while a sync is running or done does nothing.
     */
    @Synchronized
    fun initialize(
        application: Application,
        timeSources: List<TimeSource>,
    ) {
        if (started) return
        started = true
        val thread = Thread({
            for (source in timeSources) {
                val time = source.requestTime() ?: continue
                offsetFromElapsed = time - SystemClock.elapsedRealtime()
                break
            }
        }, "tempo-sync")
        thread.isDaemon = true
        thread.start()
    }

    fun nowOrNull(): Long? = offsetFromElapsed?.let { it + SystemClock.elapsedRealtime() }
}
