/*
 * Hides the fragment's loading animation on every emission of the collected card-list flow,
 * whatever state is emitted.
 */
package com.pririnor.payapp.feature.pay.ui.npay

import com.pririnor.payapp.feature.pay.core.domain.entity.CardListState
import kotlinx.coroutines.flow.FlowCollector

class NPayLoadingStateCollector(
    private val fragment: NPayFragment
) : FlowCollector<CardListState> {
    override suspend fun emit(value: CardListState) {
        fragment.loadingAnimationView.setLoading(false)
    }
}
