package com.pririnor.payapp.core.network.state

/**
 * Connectivity of the device as NetworkStateSource reports it; UNDETERMINED until it is known.
 */
enum class NetworkState {
    CONNECTED,
    DISCONNECTED,
    UNDETERMINED,
}
