package com.pririnor.payapp.feature.stock.ui.widget.tab

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.pririnor.payapp.feature.stock.ui.home.StockHomeViewModel

/**
 * Joins a stock screen's tab bar to its pager: the tabs take the pages' titles, the indicator view
 * (one tab wide) follows the shown page, and the view model learns the selected tab and the
 * tabs picked.
 */
class StockTabMediator(
    val tabView: TabLayout,
    val indicatorView: View,
    val viewPager: ViewPager2,
    private val items: List<TabDef>,
    private val viewModel: StockHomeViewModel,
) {
    /** The width of one tab; 0 until the tab bar has been measured. */
    var tabWidth: Int = 0

    val tabLayoutMediator = TabLayoutMediator(tabView, viewPager) { tab, position ->
        tab.text = tabView.context.getString(items[position].titleRes)
    }

    init {
        tabView.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                viewModel.homeTabClicks.tryEmit(items[tab.position])
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
                viewModel.homeTabClicks.tryEmit(items[tab.position])
            }

            override fun onTabUnselected(tab: TabLayout.Tab) = Unit
        })
    }

    val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            viewModel.selectTab(items[position])
            updateIndicator(this@StockTabMediator)
        }
    }

    companion object {
        /** Puts the indicator under the shown page's tab. */
        fun updateIndicator(mediator: StockTabMediator) {
            mediator.indicatorView.translationX = (mediator.viewPager.currentItem * mediator.tabWidth).toFloat()
        }
    }
}
