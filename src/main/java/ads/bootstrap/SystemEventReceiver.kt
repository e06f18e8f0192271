/*
 * Registers one BroadcastReceiver for a fixed set of system actions. Screen on and off events
 * update ForegroundMonitor, and connectivity events refresh NetworkVpnMonitor. Every other action
 * is turned into a map holding the action and its extras, handed to each listener and recorded as
 * a breadcrumb on the hub. A companion flag lets only one instance hold a registration at a time.
 * Calling close unregisters the receiver and clears that flag so install can run again.
 */
package ads.bootstrap

import androidx.annotation.VisibleForTesting
import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Build
import com.naver.ads.NasLogger
import telemetry.Breadcrumb
import telemetry.BreadcrumbSink
import telemetry.Integration
import java.io.Closeable
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Collects BroadcastReceiver events with system/custom data sent from the OS.
 */
class SystemEventReceiver(private val context: Context) : Integration, Closeable {
    private val lock = Any()
    private val listeners: MutableList<SystemEventCallback> = mutableListOf()

    /**
     * Null before install, after a failed registration and after close.
     */
    @VisibleForTesting
    var receiver: BroadcastReceiver? = null
    /**
     * Set by install and cleared by close; dispatchEvent skips the breadcrumb while it is null.
     */
    private var hub: BreadcrumbSink? = null

    /**
     * Called while the listener lock is held, so a callback must not add or remove listeners
     * during dispatch.
     */
    interface SystemEventCallback {
        fun onSystemEvent(action: String, extras: Map<String, Any>)
    }

    @SuppressLint("UnspecifiedRegisterReceiverFlag")
    override fun install(hub: BreadcrumbSink) {
        // The flag is shared by all instances, so a second instance's install does nothing while
        // another one is registered.
        if (initialized.compareAndSet(false, true)) {
            this.hub =  hub
            receiver = object : BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent?) {
                    if (intent != null) {
                        when (intent.action) {
                            // The expression evaluates to true for SCREEN_ON and false for
                            // SCREEN_OFF.
                            Intent.ACTION_SCREEN_ON -> ForegroundMonitor.setScreenOn(!(intent.action == Intent.ACTION_SCREEN_OFF))
                            Intent.ACTION_SCREEN_OFF -> ForegroundMonitor.setScreenOn(!(intent.action == Intent.ACTION_SCREEN_OFF))
                            ConnectivityManager.CONNECTIVITY_ACTION -> {
                                NetworkVpnMonitor.refreshVpnState(context)
                            }
                        }
                        // Screen events are passed on to listeners too; only the connectivity
                        // action is dropped inside dispatchEvent.
                        dispatchEvent(intent)
                    }
                }
            }

            val filter = IntentFilter().apply {
                addAction(Intent.ACTION_AIRPLANE_MODE_CHANGED)
                addAction(Intent.ACTION_APP_ERROR)
                addAction(Intent.ACTION_BATTERY_LOW)
                addAction(Intent.ACTION_BATTERY_OKAY)
                addAction(Intent.ACTION_BOOT_COMPLETED)
                addAction(Intent.ACTION_BUG_REPORT)
                addAction(Intent.ACTION_CAMERA_BUTTON)
                addAction(Intent.ACTION_CONFIGURATION_CHANGED)
                addAction(Intent.ACTION_DATE_CHANGED)
                addAction(Intent.ACTION_DOCK_EVENT)
                addAction(Intent.ACTION_INPUT_METHOD_CHANGED)
                addAction(Intent.ACTION_LOCALE_CHANGED)
                addAction(Intent.ACTION_POWER_CONNECTED)
                addAction(Intent.ACTION_POWER_DISCONNECTED)
                addAction(Intent.ACTION_REBOOT)
                addAction(Intent.ACTION_LOCALE_CHANGED)
                addAction(Intent.ACTION_SCREEN_OFF)
                addAction(Intent.ACTION_SCREEN_ON)
                addAction(Intent.ACTION_SHUTDOWN)
                addAction(Intent.ACTION_TIMEZONE_CHANGED)
                addAction(Intent.ACTION_TIME_CHANGED)
                addAction(Intent.ACTION_DREAMING_STARTED)
                addAction(Intent.ACTION_DREAMING_STOPPED)
                addAction(ConnectivityManager.CONNECTIVITY_ACTION)
            }

            @Suppress("TooGenericExceptionCaught")
            try {
                // From API 33 on, the overload that takes a flags argument is used.
                if (android.os.Build.VERSION.SDK_INT >= 33) {
                    context.registerReceiver(receiver, filter, 2)
                } else {
                    context.registerReceiver(receiver, filter)
                }
            } catch (t: Throwable) {
                NasLogger.warn(LOG_TAG, "Failed to register SystemEventsBroadcastReceiver.")
                // Clearing the receiver and the flag lets a later install try to register again.
                receiver = null
                initialized.set(false)
            }
        }
    }

    override fun close() {
        // The receiver and the flag are handled only if install registered a receiver, while the
        // hub is cleared in every case.
        receiver?.let {
            context.unregisterReceiver(it)
            initialized.set(false)
        }
        receiver = null
        hub =  null
    }

    private fun dispatchEvent(intent: Intent) {
        val action = intent.action ?: "unknown"

        // Connectivity changes only trigger the VPN refresh and produce no listener call or
        // breadcrumb.
        if (action == ConnectivityManager.CONNECTIVITY_ACTION) return

        val data = mutableMapOf<String, Any>()
        data["action"] = action
        val extras = intent.extras
        if (extras != null) {
            @Suppress("TooGenericExceptionCaught")
            try {
                for (key in extras.keySet()) {
                    // Extras with null values are skipped. If reading extras throws, the map keeps
                    // the entries copied so far, and the event is still dispatched.
                    extras[key]?.let { value -> data[key] = value }
                }
            } catch (t: Throwable) {
                NasLogger.warn(LOG_TAG, "'$action' action threw an error.")
            }
        }

        // Every listener and the breadcrumb receive the same map instance.
        synchronized(lock) {
            listeners.forEach { callback ->
                callback.onSystemEvent(action, data)
            }
        }

        hub?.addBreadcrumb(
            Breadcrumb("system", "device.event", data),
        )
    }

    fun addListener(callback: SystemEventCallback) {
        synchronized(lock) {
            listeners.add(callback)
        }
    }

    fun removeListener(callback: SystemEventCallback) {
        synchronized(lock) {
            listeners.remove(callback)
        }
    }

    companion object {
        private val initialized = AtomicBoolean(false)
        val LOG_TAG = SystemEventReceiver::class.java.simpleName
    }

}
