/*
 * Sends events whose names start with the gps prefix to the internal app-events logger as implicit
 * events, but only when this process was picked by a one-time random draw.
 */
package ai

import android.content.Context
import android.os.Bundle
import com.facebook.appevents.InternalAppEventsLogger
import kotlin.random.Random

class GpsEventLogger(context: Context) {
    @JvmField
    val logger = InternalAppEventsLogger(context)

    /**
     * A null name gives false; the match is case-sensitive, so "GPS..." names do not count.
     */
    fun isGpsEvent(eventName: String?) = eventName?.startsWith(GPS_PREFIX) ?: false

    fun logGpsEvent(eventName: String?, parameters: Bundle?) {
        if (sampled && isGpsEvent(eventName)) {
            logger.logEventImplicitly(eventName, parameters)
        }
    }

    companion object {
        /**
         * At 0.0001, about one process in ten thousand logs.
         */
        const val SAMPLE_RATE = 0.0001
        const val GPS_PREFIX = "gps"

        // Decided once per process: only a small fraction of processes log these events.
        @JvmField
        val sampled: Boolean = Random.nextDouble() <= SAMPLE_RATE
    }
}
