/*
 * Calls l(0) on the card list view's adapter for each payment code state, ignoring the emitted
 * value.
 */
package com.pririnor.payapp.feature.pay.ui.mst.screen

import kotlinx.coroutines.flow.FlowCollector
import paycode.PayCodeUiState

internal class RecyclerScrollCollector(
    private val handler: MstCardListUiHandler,
) : FlowCollector<PayCodeUiState> {
    override suspend fun emit(value: PayCodeUiState) {
        // Does nothing while no adapter is set.
        handler.cardListView.adapter?.l(0)
    }
}
