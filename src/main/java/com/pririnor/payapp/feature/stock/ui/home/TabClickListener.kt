package com.pririnor.payapp.feature.stock.ui.home

import android.view.View
import com.google.android.material.tabs.TabLayout
import com.pririnor.payapp.feature.stock.ui.widget.StockRankingCategoryTabView

/**
 * Click on a ranking sub-category tab's custom view: selects the tab at [position] of
 * [categoryView]'s tab layout, which notifies the strip's listener; a click on the tab already
 * selected asks again with [itemClick] set.
 */
class TabClickListener(
    private val categoryView: StockRankingCategoryTabView,
    private val position: Int,
    private val itemClick: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        val tab = (categoryView.binding.tabView as TabLayout).getTabAt(position) ?: return
        if (tab.isSelected) {
            categoryView.selectTab(position, itemClick == 1)
        } else {
            tab.select()
        }
    }
}
