/*
 * Forwards the two local login and logout actions to one NidStateCallback. register first drops
 * whatever receiver the companion map holds for the context, so each context has at most one
 * receiver registered. That receiver stays in the map, and registered with LocalBroadcastManager,
 * until unregister is called for the same context.
 */
package com.navercorp.nid.login.broadcast

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.annotation.Keep
import androidx.localbroadcastmanager.content.LocalBroadcastManager

/**
 * Passes the SDK's login and logout broadcasts to a [NidStateCallback]. One registration is kept
 * per context, so that unregister(context) finds it from any instance.
 */
@Keep
class NidBroadcastReceiver : BroadcastReceiver() {
    private var callback: NidStateCallback? = null

    fun register(context: Context, callback: NidStateCallback) {
        // Removes any receiver recorded for this context, whichever instance it was.
        unregister(context)
        this.callback = callback
        val filter = IntentFilter().apply {
            addAction(ACTION_LOGIN_FINISHED)
            addAction(ACTION_LOGOUT_FINISHED)
        }
        LocalBroadcastManager.getInstance(context).registerReceiver(this, filter)
        // The map keeps the context reachable until unregister.
        registered[context] = this
    }

    fun unregister(context: Context) {
        registered.remove(context)?.let { LocalBroadcastManager.getInstance(context).unregisterReceiver(it) }
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        when (intent?.action) {
            // Without a callback the broadcast is ignored.
            ACTION_LOGIN_FINISHED -> callback?.onLoginFinished()
            ACTION_LOGOUT_FINISHED -> callback?.onLogoutFinished()
        }
    }

    companion object {
        const val ACTION_LOGIN_FINISHED = "com.nhn.android.nid.login.finished"
        const val ACTION_LOGOUT_FINISHED = "com.nhn.android.nid.logout.finished"

        private val registered = mutableMapOf<Context, NidBroadcastReceiver>()
    }
}
