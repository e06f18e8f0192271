/*
 * Runs a RecyclerScrollCollector over the payment state until that flow completes or the caller is
 * cancelled.
 */
package com.pririnor.payapp.feature.pay.ui.mst.screen

/** Lambda-equivalent for `paymentInMemoryRepository.paymentState.collect(recyclerScrollCollector)`. */
internal suspend fun MstCardListUiHandler.collectRecyclerScroll() {
    paymentInMemoryRepository.paymentState.collect(RecyclerScrollCollector(this))
}
