/*
 * Bridges ConnectivityManager callbacks to a waiting coroutine. Whichever of onAvailable, onLost
 * or onUnavailable fires first resumes it, with the network's SocketFactory or with null. Each of
 * them also unregisters this callback, so no further events arrive.
 */
package com.navercorp.nid.utils

import android.net.ConnectivityManager
import android.net.Network
import com.navercorp.nid.log.NidLog
import javax.net.SocketFactory
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

internal class NetworkRequestCallback(
        private val continuation: CancellableContinuation<SocketFactory?>,
        private val connectivityManager: ConnectivityManager
) : ConnectivityManager.NetworkCallback() {

    override fun onAvailable(network: Network) {
        super.onAvailable(network)
        NidLog.d("NidNetworkUtil", "called onAvailable()")
        NidLog.d("NidNetworkUtil", "onAvailable() | network : $network")
        // The isActive check keeps a cancelled or already resumed continuation from being resumed
        // a second time.
        if (continuation.isActive) {
            continuation.resume(network.socketFactory)
        }
        // Unregistering here ends the request after the first network, whether or not the
        // coroutine was still waiting.
        connectivityManager.unregisterNetworkCallback(this)
    }

    override fun onLost(network: Network) {
        super.onLost(network)
        connectivityManager.unregisterNetworkCallback(this)
        NidLog.d("NidNetworkUtil", "called onLost()")
        NidLog.d("NidNetworkUtil", "onLost() | network : $network")
        if (continuation.isActive) {
            continuation.resume(null)
        }
    }

    override fun onUnavailable() {
        super.onUnavailable()
        connectivityManager.unregisterNetworkCallback(this)
        NidLog.d("NidNetworkUtil", "called onUnavailable()")
        if (continuation.isActive) {
            continuation.resume(null)
        }
    }

}
