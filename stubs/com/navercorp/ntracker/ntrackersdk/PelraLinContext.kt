// Stand-in for the tracker SDK's shared context (the SDK is not served by a public registry): the id of this
// install's tracker (the tracker's own ClientIdUtils makes it from the device, so every process of the install sends
// the same), the cookie listener, the extra headers of a log batch, the device info of the lifecycle logs and the
// session the heartbeat reports.
package com.navercorp.ntracker.ntrackersdk

import android.content.Context
import app.tracker.ClientIdUtils
import app.tracker.DeviceInfo2
import app.tracker.SharedPreferenceManager
import com.navercorp.ntracker.ntrackersdk.system.DeliveryQueue
import java.util.UUID
import nlog.CookieListener

class PelraLinContext private constructor() {
    /** The install's client id, from the device; read when the tracker is set up. */
    var uniqueId: String = ClientIdUtils.getClientId(null)
        private set

    /** Told of the cookies a log server's response sets; none until the app sets one. */
    private var cookieListener: CookieListener? = null

    private var appContext: Context? = null

    /** Device and app facts for the lifecycle logs; read only after the tracker was initialized. */
    val deviceInfo: DeviceInfo2 by lazy { DeviceInfo2(checkNotNull(appContext) { "PelraLin is not initialized" }) }

    private var sessionId: String = UUID.randomUUID().toString()

    @Volatile
    private var lastEventTime: Long = System.currentTimeMillis()

    fun getSessionId(): String = sessionId

    fun getLastEventTime(): Long = lastEventTime

    /** Marks the session active now; the session id is kept for the life of the process. */
    fun refreshSession() {
        lastEventTime = System.currentTimeMillis()
    }

    /** Heartbeats run on their timer; there is no single-shot mode here. */
    fun isSingleHeartbeatMode(): Boolean = false

    fun getLoggingOptions(): Set<PelraLinLoggingOption> = PelraLinCore.getLoggingOptions()

    /** Called by the core when the tracker is set up; opens the tracker's preferences. */
    fun attach(context: Context) {
        appContext = context
        uniqueId = ClientIdUtils.getClientId(context)
        SharedPreferenceManager.init(context)
    }

    fun getCookieListener(): CookieListener? = cookieListener

    @Volatile
    var dispatched: Boolean = false
        private set

    /** The dispatcher calls this once, before it hands over its first log. */
    fun onFirstDispatch() {
        dispatched = true
    }

    /** Extra headers for a batch of the given queue; the request adds its own content type. */
    fun getHeaderFields(queueType: DeliveryQueue.QueueType): Map<String, String> = emptyMap()

    companion object {
        val instance: PelraLinContext by lazy { PelraLinContext() }

        @JvmName("requireInstance")
        fun getInstance(): PelraLinContext = instance
    }
}
