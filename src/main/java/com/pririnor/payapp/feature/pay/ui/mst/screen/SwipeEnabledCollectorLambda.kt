/*
 * Ties the swipe-back layout's enabled state to the view model's selected card id for as long as
 * that flow is collected.
 */
package com.pririnor.payapp.feature.pay.ui.mst.screen

import com.pririnor.payapp.common.widget.swipeback.SwipeBackLayout
import com.pririnor.payapp.feature.pay.ui.mst.MstViewModel

/** Lambda-equivalent for `viewModel.selectedCardId.collect(swipeEnabledCollector)`. */
internal suspend fun MstViewModel.collectSwipeEnabled(layout: SwipeBackLayout) {
    selectedCardId.collect(SwipeEnabledCollector(layout))
}
