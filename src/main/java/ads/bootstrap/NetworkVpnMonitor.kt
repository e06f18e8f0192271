/*
 * Tracks whether any current network uses a VPN transport and records a breadcrumb only when that
 * state changes. refreshVpnState queries the system and passes the result to updateVpnState, which
 * callers may also call directly; isVpnInUse returns the last stored value.
 */
package ads.bootstrap

import android.content.Context
import android.net.NetworkCapabilities
import app.device.DeviceUtils
import com.naver.ads.internal.NeloReporter
import java.util.concurrent.atomic.AtomicBoolean
import telemetry.Breadcrumb

object NetworkVpnMonitor {
    private val vpnInUse = AtomicBoolean(false)

    fun refreshVpnState(context: Context) {
        // Without a connectivity manager, the stored state is left unchanged.
        val connectivityManager = DeviceUtils.getConnectivityManager(context) ?: return
        val hasTransportVpn = try {
            connectivityManager.allNetworks.any { network ->
                val capabilities = connectivityManager.getNetworkCapabilities(network)
                capabilities != null && capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)
            }
        } catch (e: Exception) {
            // A failed query counts as no VPN.
            false
        }
        updateVpnState(hasTransportVpn)
    }

    fun updateVpnState(hasTransportVpn: Boolean) {
        // compareAndSet succeeds only when the stored value is the opposite of the new one, so a
        // repeated false at startup logs nothing.
        if (vpnInUse.compareAndSet(!hasTransportVpn, hasTransportVpn)) {
            NeloReporter.getConfig().addBreadcrumb(
                Breadcrumb("network", "device.event", mapOf("vpnInUse" to hasTransportVpn))
            )
        }
    }

    fun isVpnInUse(): Boolean {
        return vpnInUse.get()
    }
}
