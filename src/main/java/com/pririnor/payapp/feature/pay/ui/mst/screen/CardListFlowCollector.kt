/*
 * Pushes each emitted card list state into the list adapter. For a fallback state that asks for
 * it, it also shows the default pay toast in the fragment's context.
 */
package com.pririnor.payapp.feature.pay.ui.mst.screen

import com.pririnor.payapp.feature.pay.ui.npay.NPayToastPresenter
import androidx.fragment.app.Fragment
import com.pririnor.payapp.common.app.toast.StackableToastClient
import com.pririnor.payapp.feature.pay.core.domain.entity.CardListState
import com.pririnor.payapp.feature.pay.core.domain.entity.CardListState.CardListFallbackState
import com.pririnor.payapp.feature.pay.ui.npay.adapter.CardListAdapter
import kotlinx.coroutines.flow.FlowCollector

internal class CardListFlowCollector(
    private val cardListAdapter: CardListAdapter,
    private val fragment: Fragment,
    private val stackableToastClient: StackableToastClient,
) : FlowCollector<CardListState>
{
    override suspend fun emit(value: CardListState) {
        // The list is submitted for every state, fallback included, before any toast is
        // considered.
        cardListAdapter.submitList(value.cards)

        // Only a fallback state whose showToast is true reaches the call below.
        if (value is CardListFallbackState && value.showToast) {
            // requireContext throws if the fragment is not attached when a toast-worthy state
            // arrives.
            NPayToastPresenter.showDefaultToast(fragment.requireContext(), stackableToastClient)
        }
    }
}
