/*
 * Hands every emission of the view model's card list state to a CardListFlowCollector, which
 * submits the cards to the adapter and may show a toast.
 */
package com.pririnor.payapp.feature.pay.ui.npay.screen

import android.content.Context
import com.pririnor.payapp.common.app.toast.StackableToastClient
import com.pririnor.payapp.feature.pay.ui.npay.NPayViewModel
import com.pririnor.payapp.feature.pay.ui.npay.adapter.CardListAdapter

/**
 * Suspends until the flow completes or the calling coroutine is cancelled.
 */
internal suspend fun collectCardListState(
    viewModel: NPayViewModel,
    cardListAdapter: CardListAdapter,
    appContext: Context,
    stackableToastClient: StackableToastClient,
    isMstAvailable: Boolean,
) = viewModel.cardListState.collect(
    CardListFlowCollector(
        cardListAdapter = cardListAdapter,
        appContext = appContext,
        stackableToastClient = stackableToastClient,
        isMstAvailable = isMstAvailable,
    )
)
