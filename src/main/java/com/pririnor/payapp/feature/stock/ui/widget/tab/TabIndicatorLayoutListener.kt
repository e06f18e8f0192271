package com.pririnor.payapp.feature.stock.ui.widget.tab

import android.view.ViewTreeObserver
import com.google.android.material.tabs.TabLayout

/**
 * Waits for the first layout that gives the tab bar a size, then makes the indicator one tab wide
 * and puts it under the shown page's tab.
 */
class TabIndicatorLayoutListener(
    private val tabView: TabLayout,
    private val mediator: StockTabMediator,
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        if (tabView.measuredWidth <= 0 || tabView.measuredHeight <= 0) return
        tabView.viewTreeObserver.removeOnGlobalLayoutListener(this)
        val itemCount = mediator.viewPager.adapter?.itemCount ?: 0
        if (itemCount <= 0) return
        mediator.tabWidth = tabView.measuredWidth / itemCount
        val layoutParams = mediator.indicatorView.layoutParams
        layoutParams.width = mediator.tabWidth
        mediator.indicatorView.layoutParams = layoutParams
        StockTabMediator.updateIndicator(mediator)
    }
}
