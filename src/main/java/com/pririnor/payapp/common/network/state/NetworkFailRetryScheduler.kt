package com.pririnor.payapp.common.network.state

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.pririnor.payapp.core.network.state.NetworkState
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import network.NetworkStateSource
import javax.inject.Inject

/**
 * Retries work that failed for want of a network: a scheduled block runs once the network is
 * connected again, in the scope of the lifecycle owner it was attached to.
 */
class NetworkFailRetryScheduler @Inject constructor(
    private val networkState: NetworkStateSource,
) {
    private var owner: LifecycleOwner? = null

    fun attach(owner: LifecycleOwner) {
        this.owner = owner
    }

    /**
     * Null when nothing is attached. The returned job is cancelled with the owner's lifecycle.
     */
    fun schedule(block: () -> Unit): Job? = owner?.lifecycleScope?.launch {
        networkState.states().first { it == NetworkState.CONNECTED }
        block()
    }
}
