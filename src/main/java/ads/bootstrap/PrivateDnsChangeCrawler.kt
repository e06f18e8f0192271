/*
 * Records a breadcrumb whenever the network's private DNS state or server name changes. install
 * keeps the sink and registers the callback. The callback compares the new state with the stored
 * one and, on a change, updatePrivateDns sends the old and new values and then stores the new
 * ones. close unregisters the callback and drops the sink. A shared flag lets only one instance
 * hold a registration at a time.
 */
package ads.bootstrap

import androidx.annotation.VisibleForTesting
import android.content.Context
import android.net.ConnectivityManager
import android.net.LinkProperties
import android.net.Network
import android.net.NetworkRequest
import app.device.DeviceUtils
import app.device.Preconditions
import com.naver.ads.NasLogger
import telemetry.Breadcrumb
import telemetry.BreadcrumbSink
import telemetry.Integration
import java.io.Closeable
import java.util.concurrent.atomic.AtomicBoolean

class PrivateDnsChangeCrawler(context: Context) : Integration, Closeable {

    private val appContext = context.applicationContext

    private var hub: BreadcrumbSink? = null

    private lateinit var connectivityManager: ConnectivityManager

    /**
     * This starts false, and the name starts null, so a first callback reporting inactive with no
     * server name sends no breadcrumb.
     */
    private var privateDnsActive = false

    private var privateDnsServerName: String? = null

    /**
     * This is set only after registration succeeds, so close never unregisters a callback that
     * this instance did not register.
     */
    private var installed = false

    @VisibleForTesting
    val networkCallback: ConnectivityManager.NetworkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onLinkPropertiesChanged(network: Network, linkProperties: LinkProperties) {
            super.onLinkPropertiesChanged(network, linkProperties)
            // Only report when the private DNS state actually differs from the last known one
            if (privateDnsActive != linkProperties.isPrivateDnsActive
                || privateDnsServerName != linkProperties.privateDnsServerName
            ) {
                updatePrivateDns(linkProperties.isPrivateDnsActive, linkProperties.privateDnsServerName)
            }
        }
    }

    override fun install(hub: BreadcrumbSink) {
        // Only the caller that flips the shared flag registers, so a second install, or another
        // instance, does nothing while the flag is set.
        if (registered.compareAndSet(false, true)) {
            this.hub = hub
            try {
                connectivityManager = Preconditions.checkNotNull(DeviceUtils.getConnectivityManager(appContext))
                connectivityManager.registerNetworkCallback(NetworkRequest.Builder().build(), networkCallback)
                installed = true
            } catch (e: Exception) {
                NasLogger.warn(LOG_TAG, "Failed to register PrivateDnsChangeEventCrawler.")
                // Clearing the flag on failure lets a later install try again.
                registered.set(false)
            }
        }
    }

    override fun close() {
        // When install never succeeded, the shared flag is left alone, so another instance's
        // registration is not cleared.
        if (installed && registered.compareAndSet(true, false)) {
            connectivityManager.unregisterNetworkCallback(networkCallback)
        }
        hub = null
        installed = false
    }

    private fun updatePrivateDns(privateDnsActive: Boolean, privateDnsServerName: String?) {
        val oldPrivateDnsActive = this.privateDnsActive
        // Null names appear as UNKNOWN in the breadcrumb. For example, a change from off with no
        // name to on with a name reports old values false and Unknown.
        val oldPrivateDnsServerName = this.privateDnsServerName ?: UNKNOWN
        val newPrivateDnsServerName = privateDnsServerName ?: UNKNOWN
        hub?.addBreadcrumb(
            Breadcrumb("system", "device.event", mapOf(
                "oldPrivateDnsActive" to oldPrivateDnsActive,
                "newPrivateDnsActive" to privateDnsActive,
                "oldPrivateDnsServerName" to oldPrivateDnsServerName,
                "newPrivateDnsServerName" to newPrivateDnsServerName
            ))
        )

        this.privateDnsActive = privateDnsActive
        // Stores the raw name, so snapshot() reports null when no server name is set.
        this.privateDnsServerName = privateDnsServerName
    }

    fun snapshot() = PrivateDnsProperties(this.privateDnsActive, this.privateDnsServerName)

    data class PrivateDnsProperties(val privateDnsActive: Boolean, val privateDnsServerName: String?)

    companion object {
        private val LOG_TAG = PrivateDnsChangeCrawler::class.java.simpleName

        // Shared by all instances: at most one callback registration at a time
        private val registered = AtomicBoolean(false)
        const val UNKNOWN = "Unknown"
    }
}
