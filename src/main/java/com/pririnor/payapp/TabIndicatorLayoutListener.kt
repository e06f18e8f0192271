package com.pririnor.payapp

import android.view.ViewTreeObserver
import com.google.android.material.tabs.TabLayout

/**
 * Sizes the indicator of [mediator] once [tabView] has been laid out: one equal slice of the tab row
 * per page. Removes itself after the first layout with a measured width.
 */
class TabIndicatorLayoutListener(
    private val tabView: TabLayout,
    private val mediator: WalletTabIndicatorMediator,
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        val itemCount = mediator.pagerView.adapter?.itemCount ?: 0
        if (tabView.measuredWidth <= 0 || itemCount <= 0) return
        tabView.viewTreeObserver.removeOnGlobalLayoutListener(this)
        mediator.indicatorWidth = tabView.measuredWidth / itemCount
        val layoutParams = mediator.indicatorView.layoutParams
        layoutParams.width = mediator.indicatorWidth
        mediator.indicatorView.layoutParams = layoutParams
        WalletTabIndicatorMediator.updateIndicator(mediator)
    }
}
