/*
 * Reacts to card list states: a fallback state turns loading on, an empty state re-runs the
 * current screen action, and any other value changes nothing.
 */
package com.pririnor.payapp.feature.pay.ui.mst

import com.pririnor.payapp.feature.pay.core.domain.entity.CardListState
import kotlinx.coroutines.flow.FlowCollector

class WalletStateCollector<T>(private val fragment:MstFragment) :FlowCollector<T>{
    override suspend fun emit(value: T) {
        when (value) {
            is CardListState.CardListFallbackState -> {
                fragment.viewModel.setLoading(true)
            }

            is CardListState.Empty -> {
                fragment.viewModel.handleScreenAction(fragment.viewModel.screenActionState.value)
            }

            else -> Unit
        }
        // This runs after every branch, so the loading animation view is hidden even when loading
        // was just turned on.
        fragment.loadingAnimationView.setLoadingVisible(false)
    }
}
