/*
 * Publishes device connectivity as a StateFlow of NetworkState. The flow starts from a one-time
 * snapshot taken by NetworkStateResolver. A default-network callback registered at construction
 * then feeds CompositeNetwork, and its listener writes each changed aggregate into the flow.
 * Requires API 24 for registerDefaultNetworkCallback.
 */
package network

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import com.pririnor.payapp.core.network.state.NetworkState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

@RequiresApi(Build.VERSION_CODES.N)
class NetworkStateMonitor(appContext: Context) : NetworkStateSource {

    private val stateFlow = MutableStateFlow(NetworkStateResolver.currentState(appContext))
    private val readOnlyStateFlow = stateFlow.asStateFlow()
    private val compositeNetwork = CompositeNetwork(listener = { emit(it) })
    private fun emit(networkState: NetworkState) {
        stateFlow.value = networkState
    }

    public override fun states(): StateFlow<NetworkState> = readOnlyStateFlow

    /**
     * Runs after the property initializers above, so compositeNetwork exists before any callback
     * can arrive.
     */
    init {
        // If the service is unavailable no callback is registered and the flow keeps its initial
        // snapshot forever.
        val connectivityManager = ContextCompat.getSystemService(appContext, ConnectivityManager::class.java)
        connectivityManager?.registerDefaultNetworkCallback(object : ConnectivityManager.NetworkCallback() {
            public override fun onAvailable(network: Network) {
                // A new default network replaces all tracked ones and starts unvalidated, so the
                // state is DISCONNECTED until a capabilities update confirms validation.
                compositeNetwork.resetWith(network, false)
            }

            public override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
                compositeNetwork.update(network, NetworkStateResolver.isValidated(networkCapabilities))
            }

            public override fun onLost(network: Network) {
                compositeNetwork.clear()
            }
        })
    }
}
