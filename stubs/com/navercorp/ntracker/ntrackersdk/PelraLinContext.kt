// Stand-in for the tracker SDK's shared context (the SDK is not served by a public registry): the id of this
// install's tracker, made once per process, the cookie listener and the extra headers of a log batch.
package com.navercorp.ntracker.ntrackersdk

import com.navercorp.ntracker.ntrackersdk.system.DeliveryQueue
import java.util.UUID
import nlog.CookieListener

class PelraLinContext private constructor() {
    val uniqueId: String = UUID.randomUUID().toString()

    /** Told of the cookies a log server's response sets; none until the app sets one. */
    private var cookieListener: CookieListener? = null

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
