// Stand-in for the Tempo library (io.tempo), which is not served here: the SNTP time source, doing
// a real SNTP query with commons-net.
package io.tempo.timeSources

import io.tempo.TimeSource
import java.net.InetAddress
import org.apache.commons.net.ntp.NTPUDPClient

/**
 * Asks [ntpPool] for the time over SNTP (UDP port [port]). The system property
 * `tempo.ntp.host`, when set, replaces the pool's host name: builds and tests point it at this
 * machine, so that no query leaves it.
 */
class SlackSntpTimeSource(
    val ntpPool: String,
    val port: Int = 123,
    val timeoutMillis: Int = 5_000,
) : TimeSource {
    override val id: String = "slack-sntp-$ntpPool"

    override fun requestTime(): Long? {
        val host = System.getProperty("tempo.ntp.host")?.takeIf { it.isNotBlank() } ?: ntpPool
        val client = NTPUDPClient()
        client.setDefaultTimeout(timeoutMillis)
        return try {
            client.open()
            val info = client.getTime(InetAddress.getByName(host), port)
            info.computeDetails()
            // The offset corrects the local clock by half the round trip; without it the server's
            // transmit time is used as is.
            val offset = info.offset
            if (offset != null) System.currentTimeMillis() + offset
            else info.message.transmitTimeStamp.time
        } catch (e: Exception) {
            null
        } finally {
            client.close()
        }
    }
}
