/*
 * Stateless helpers that turn ConnectivityManager data into a NetworkState. A network counts as
 * connected only when it has both the internet and the validated capability.
 */
package network

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.core.content.ContextCompat
import com.pririnor.payapp.core.network.state.NetworkState

object NetworkStateResolver {

    fun hasBasicCapability(capabilities: NetworkCapabilities): Boolean {
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    fun currentState(appContext: Context): NetworkState {
        // A missing ConnectivityManager means the state can't be known, giving UNDETERMINED. A
        // missing active network or missing capabilities both give DISCONNECTED.
        val connectivityManager = ContextCompat.getSystemService(appContext, ConnectivityManager::class.java) ?: return NetworkState.UNDETERMINED
        val network = connectivityManager.activeNetwork ?: return NetworkState.DISCONNECTED
        val capabilities = connectivityManager.getNetworkCapabilities(network) ?: return NetworkState.DISCONNECTED
        return if (isValidated(capabilities)) NetworkState.CONNECTED else NetworkState.DISCONNECTED
    }

    fun isValidated(capabilities: NetworkCapabilities): Boolean {
        return hasBasicCapability(capabilities) && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
    }
}
