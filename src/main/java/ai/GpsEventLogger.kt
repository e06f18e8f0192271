package ai

import android.content.Context
import android.os.Bundle
import com.facebook.appevents.g_2
import kotlin.random.Random

class GpsEventLogger(context: Context) {
    @JvmField
    val logger = g_2(context)

    fun isGpsEvent(eventName: String?) = eventName?.startsWith(GPS_PREFIX) ?: false

    fun logGpsEvent(eventName: String?, parameters: Bundle?) {
        // A process either logs every "gps" event or none of them, because sampled is fixed once.
        if (sampled && isGpsEvent(eventName)) {
            logger.m(eventName, parameters)
        }
    }

    companion object {
        const val SAMPLE_RATE = 0.0001
        const val GPS_PREFIX = "gps"

        // Decided once per process: only a small fraction of processes log these events.
        @JvmField
        val sampled: Boolean = Random.nextDouble() <= SAMPLE_RATE
    }
}
