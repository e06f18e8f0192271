/*
 * Abstraction over connectivity reporting that exposes the current state as a read-only StateFlow.
 */
package network

import com.pririnor.payapp.core.network.state.NetworkState
import kotlinx.coroutines.flow.StateFlow

interface NetworkStateSource {

    fun states(): StateFlow<NetworkState>
}
