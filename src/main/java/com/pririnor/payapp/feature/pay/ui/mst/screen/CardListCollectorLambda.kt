/*
 * Feeds each card list state from the view model into a CardListFlowCollector, which updates the
 * adapter and may show a toast.
 */
package com.pririnor.payapp.feature.pay.ui.mst.screen

import androidx.fragment.app.Fragment
import com.pririnor.payapp.common.app.toast.StackableToastClient
import com.pririnor.payapp.feature.pay.ui.mst.MstViewModel
import com.pririnor.payapp.feature.pay.ui.npay.adapter.CardListAdapter

/** Lambda-equivalent for `viewModel.cardListState.collect(cardListFlowCollector)`. */
internal suspend fun MstViewModel.collectCardList(
    cardListAdapter: CardListAdapter,
    fragment: Fragment,
    stackableToastClient: StackableToastClient,
) {
    // Suspends until the flow completes or the calling coroutine is cancelled.
    cardListState.collect(CardListFlowCollector(cardListAdapter, fragment, stackableToastClient))
}
