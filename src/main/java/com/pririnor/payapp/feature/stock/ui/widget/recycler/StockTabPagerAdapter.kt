package com.pririnor.payapp.feature.stock.ui.widget.recycler

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.pririnor.payapp.feature.stock.ui.widget.tab.TabDef

/**
 * The pages of a stock screen's tabs, one per [TabDef].
 */
class StockTabPagerAdapter(
    fragment: Fragment,
    private val items: List<TabDef>,
) : FragmentStateAdapter(fragment) {
    override fun getItemCount(): Int = items.size

    override fun createFragment(position: Int): Fragment = items[position].createFragment()
}
