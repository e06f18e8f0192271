/*
 * Function object that unregisters the held callback from the held ConnectivityManager whenever it
 * is invoked, whatever cause it gets.
 */
package com.navercorp.nid.utils

import android.net.ConnectivityManager

/**
 * Cancellation handler of awaitCellularNetwork: unregisters the network request's callback.
 */
internal class NetworkCallbackCanceller(
        private val connectivityManager: ConnectivityManager,
        private val networkRequestCallback: ConnectivityManager.NetworkCallback
) : (Throwable?) -> Unit {

    /**
     * The cause, null or not, is ignored.
     */
    override fun invoke(cause: Throwable?) {
        connectivityManager.unregisterNetworkCallback(networkRequestCallback)
    }
}
