/*
 * Reports network connect and disconnect events to registered listeners from two sources:
 * broadcasts through onReceive, and a default-network callback that the init block registers with
 * the application context. Every event first queues a task on TrackEventQueue that resets and then
 * updates SessionManager state. After that, the event fans out through notifyConnected or
 * notifyDisconnected. Calling initialize once makes sure the init block runs early, so the
 * callback is registered before any change happens.
 */
package app.flush

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import app.logging.error
import app.logging.info
import app.symelor.TrackEventQueue
import device.getLogger
import java.util.concurrent.CopyOnWriteArrayList
import session.SessionManager

/**
 * Process-wide singleton. The listener list is a CopyOnWriteArrayList, so listeners may be added or
 * removed from any thread, including from inside onConnected or onDisconnected.
 */
object NetworkChangeReceiver : BroadcastReceiver() {
    const val TAG = "NetworkChangeReceiver"
    private val listeners = CopyOnWriteArrayList<NetworkChangeListener>()
    /**
     * Starts true so that the first onReceive returns before notifying anyone. onReceive then sets
     * it to false, and setting it back to true makes the next broadcast skipped as well.
     */
    var skipInitialReceive = true

    /**
     * This runs on first access to the object. If registration throws, the error is logged and the
     * object still loads, but no network callback is registered.
     */
    init {
        try {
            registerNetworkCallback(com.naver.nelo.sdk.android.AppLogger.appContext)
        } catch (e: Throwable) {
            getLogger().error("NetworkChangeReceiver, init error: ${e.stackTraceToString()}")
        }
    }

    /**
     * The empty body is enough, because any call forces the object and its init block to load.
     */
    fun initialize() {
        // dummy for initializing
    }

    override fun onReceive(context: Context, intent: Intent?) {
        try {
            // This is queued before the skip check, so even the skipped first broadcast refreshes
            // session state.
            TrackEventQueue.addTrackEventTask(RefreshOnConnectTask)

            // The first broadcast after registration only reports the current state
            if (skipInitialReceive) {
                skipInitialReceive = false
                return
            }
            // A null activeNetworkInfo, meaning no network at all, is treated the same as a
            // network that is not connected.
            val info = (context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo
            if (info != null && info.isConnected) {
                getLogger().info("$TAG onReceive: connected")
                notifyConnected()
            } else {
                getLogger().info("$TAG onReceive: disconnected")
                notifyDisconnected()
            }
        } catch (e: Throwable) {
            getLogger().error("$TAG, onReceive error")
        }
    }

    fun notifyConnected() {
        // The loop walks a snapshot of the list. Listeners added or removed during dispatch do not
        // change the current pass, and a listener that throws stops the rest of that pass.
        if (listeners.size > 0) {
            for (listener in listeners) {
                listener.onConnected()
            }
        }
    }

    fun notifyDisconnected() {
        if (listeners.size > 0) {
            for (listener in listeners) {
                listener.onDisconnected()
            }
        }
    }

    fun addListener(listener: NetworkChangeListener) {
        listeners.add(listener)
    }

    fun removeListener(listener: NetworkChangeListener) {
        listeners.remove(listener)
    }

    /**
     * Each call registers a new callback instance, so calling this again makes every event arrive
     * twice.
     */
    fun registerNetworkCallback(context: Context) {
        val networkStateCallback = NetworkStateCallback()
        (context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
            .registerDefaultNetworkCallback(networkStateCallback)
    }


    /**
     * Resets SessionManager state before updating it, in that order.
     */
    object RefreshOnConnectTask : Runnable {
        override fun run() {
            SessionManager.resetState()
            SessionManager.updateState()
        }
    }

    @SuppressLint("NewApi")
    class NetworkStateCallback : ConnectivityManager.NetworkCallback() {
        /**
         * The system can report capabilities many times for one network. Each report queues the
         * task again and, while INTERNET is present, sends another onConnected. Losing the
         * capability sends no onDisconnected; only onLost does that.
         */
        override fun onCapabilitiesChanged(network: Network, nc: NetworkCapabilities) {
            try {
                TrackEventQueue.addTrackEventTask(CapabilityConnectedTask)

                if (nc.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
                    getLogger().info("$TAG onCapabilitiesChanged: connected")
                    notifyConnected()
                }
            } catch (e: Throwable) {
                getLogger().error("NetworkCallback onCapabilitiesChanged, error")
            }
        }

        /**
         * Runs the same reset-then-update sequence as RefreshOnConnectTask.
         */
        object CapabilityConnectedTask : Runnable {
            override fun run() {
                SessionManager.resetState()
                SessionManager.updateState()
            }
        }

        override fun onLost(network: Network) {
            try {
                TrackEventQueue.addTrackEventTask(NetworkLostTask)
                getLogger().info("$TAG onLost: disconnected")
                notifyDisconnected()
            } catch (e: Throwable) {
                getLogger().error("NetworkCallback onLost, error")
            }
        }

        object NetworkLostTask : Runnable {
            override fun run() {
                SessionManager.resetState()
                SessionManager.updateState()
            }
        }
    }

    /**
     * Methods run on whichever thread delivered the broadcast or network callback, so
     * implementations should not assume a single thread.
     */
    interface NetworkChangeListener {
        fun onConnected()
        fun onDisconnected()
    }
}
