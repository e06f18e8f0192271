/*
 * Collects the fragment's home-refresh flow while its lifecycle is at least CREATED, and for each
 * true value marks a refresh as pending and reloads with the loading bar and network error message
 * shown. False values are only logged.
 */
package com.pririnor.payapp.feature.stock.ui.home.my

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import logging.Logger

class HomeRefreshBlock(
    private val fragment: StockHomeMyFragment,
) {

    suspend operator fun invoke() {

        fragment.repeatOnLifecycle(Lifecycle.State.CREATED) {

            fragment.homeRefreshObserver.flow.collect { isRefreshing ->

                Logger.instance.log("StockHomeMyFragment.homeRefreshObserver.isRefreshing($isRefreshing): ${fragment.lifecycle.currentState}")

                if (isRefreshing) {
                    fragment.refreshPending = true
                    fragment.reload(showLoadingBar = true, showNetworkErrMsg = true)
                }
            }
        }
    }
}
