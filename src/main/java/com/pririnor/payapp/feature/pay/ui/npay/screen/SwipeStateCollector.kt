/*
 * Enables or disables the swipe-back host view on each swipe state emission, via
 * SwipeStateFlowCollector.
 */
package com.pririnor.payapp.feature.pay.ui.npay.screen

import com.pririnor.payapp.common.widget.swipeback.SwipeBackLayout
import com.pririnor.payapp.feature.pay.ui.npay.NPayViewModel

internal suspend fun collectSwipeState(
    viewModel: NPayViewModel,
    nPayCardHostView: SwipeBackLayout,
) = viewModel.swipeStateFlow.collect(SwipeStateFlowCollector(nPayCardHostView))
