package com.pririnor.payapp.feature.pay.ui.npay.screen

import android.content.Context
import com.pririnor.payapp.feature.pay.ui.npay.NPayToastPresenter
import com.pririnor.payapp.common.app.toast.StackableToastClient
import com.pririnor.payapp.feature.pay.core.domain.entity.CardListState
import com.pririnor.payapp.feature.pay.ui.npay.adapter.CardListAdapter

/**
 * T is unchecked, so every emitted value must be a CardListState or emit throws
 * ClassCastException.
 */
internal class CardListFlowCollector<T>(
    private val cardListAdapter: CardListAdapter,
    private val appContext: Context,
    private val stackableToastClient: StackableToastClient,
    private val isMstAvailable: Boolean,
) : kotlinx.coroutines.flow.FlowCollector<T> {
    override suspend fun emit(value: T) {
        val cardUpdate = value as CardListState
        val cards = cardUpdate.cards
        cardListAdapter.submitList(cards)
        // The list is submitted first, so fallback cards still show. showMstToast runs only for a
        // fallback state whose showToast is true.
        if (cardUpdate is CardListState.CardListFallbackState && cardUpdate.showToast) {
            NPayToastPresenter.showMstToast(appContext, stackableToastClient, isMstAvailable)
        }
    }
}
