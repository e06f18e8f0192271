/*
 * Queued by AppLogger.init on TrackEventQueue. It starts the network, storage, session and flush
 * components in sequence, then resets the flush broadcast receiver.
 */
package com.naver.nelo.sdk.android

import app.flush.FlushBroadcastReceiver
import app.flush.LogFlusher
import app.flush.NetworkChangeReceiver
import session.SessionManager
import app.symelor.StorageAdapter

// Starts the SDK components once AppLogger.init has run.
internal object InitTask : Runnable {
    override fun run() {
        NetworkChangeReceiver.initialize()
        StorageAdapter.initialize()
        SessionManager.start()
        LogFlusher.initialize()
        FlushBroadcastReceiver.reset()
    }
}
