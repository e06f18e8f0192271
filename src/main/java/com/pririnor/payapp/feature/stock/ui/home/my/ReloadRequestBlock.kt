/*
 * Reloads the fragment each time its reload-request flow emits the key "key_home_my", collecting
 * only while the lifecycle is at least CREATED. The filter drops any other key.
 */
package com.pririnor.payapp.feature.stock.ui.home.my

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.filter
import logging.Logger

class ReloadRequestBlock(
    private val fragment: StockHomeMyFragment,
) {

    suspend operator fun invoke() {

        fragment.repeatOnLifecycle(Lifecycle.State.CREATED) {

            fragment.reloadRequestObserver.flow.filter { it == "key_home_my" }.collect { reloadRequest ->

                Logger.instance.log("StockHomeMyFragment.reloadRequestObserver.reloadRequest($reloadRequest): ${fragment.lifecycle.currentState}")
                // The loading bar is always shown, but the network error message appears only if
                // the request arrives while the fragment is RESUMED. For example, a request
                // received while only STARTED reloads without the message.
                fragment.reload(showLoadingBar = true, showNetworkErrMsg = fragment.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED))
            }
        }
    }
}
