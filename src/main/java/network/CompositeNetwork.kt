/*
 * Reduces internet availability across several networks, keyed by network handle, to one
 * NetworkState reported to a callback. Callers feed it add, reset, update, remove and clear
 * events, and every change to the map is followed by a recompute. The listener fires only when the
 * aggregate differs from the last reported value.
 */
package network

import android.net.Network
import com.pririnor.payapp.core.network.state.NetworkState

class CompositeNetwork(private val listener: (NetworkState) -> Unit) {
    private val networkStates = mutableMapOf<Long, Boolean>()
    private var state = NetworkState.UNDETERMINED

    // Connected when any tracked network has internet; the listener is notified only on change.
    private fun recompute() {
        val latestInternetNetworkId = networkStates.values.firstOrNull { it }
        val latestInternetState = if (latestInternetNetworkId == true) NetworkState.CONNECTED else NetworkState.DISCONNECTED
        if (latestInternetState == state) {
            return
        }
        state = latestInternetState
        listener.invoke(latestInternetState)
    }

    fun addIfAbsent(network: Network, hasInternet: Boolean = false) {
        if (networkStates.containsKey(network.networkHandle)) {
            return
        }
        networkStates[network.networkHandle] = hasInternet
        recompute()
    }

    fun resetWith(network: Network, hasInternet: Boolean = false) {
        reset()
        addIfAbsent(network, hasInternet)
    }

    private fun reset() {
        networkStates.clear()
        // UNDETERMINED matches no computed result, so the recompute after a reset always notifies,
        // even if the outcome equals the state before it.
        state = NetworkState.UNDETERMINED
    }

    fun remove(network: Network) {
        networkStates.remove(network.networkHandle)
        recompute()
    }

    fun clear() {
        networkStates.clear()
        // An empty map yields DISCONNECTED, which is reported unless the last reported state was
        // already DISCONNECTED.
        recompute()
    }

    fun update(network: Network, hasInternet: Boolean) {
        networkStates[network.networkHandle] = hasInternet
        recompute()
    }
}
