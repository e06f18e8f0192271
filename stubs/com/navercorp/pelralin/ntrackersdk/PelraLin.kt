// Stand-in for the tracker SDK's entry object (the SDK is not served by a public registry).
// Only the member the app calls is here: the switch of the SDK's own detail log, kept in memory.
package com.navercorp.pelralin.ntrackersdk

object PelraLin {
    @Volatile
    private var loggingEnabled: Boolean = false

    @JvmStatic
    fun setLoggingEnabled(enabled: Boolean) {
        loggingEnabled = enabled
    }
}
