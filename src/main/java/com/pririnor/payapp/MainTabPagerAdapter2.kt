/*
 * Supplies ViewPager2 pages, one fragment per main tab, taken from MainTabDef's tab list.
 */
package com.pririnor.payapp

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class MainTabPagerAdapter2(fragment: Fragment) : FragmentStateAdapter(fragment) {

    override fun createFragment(position: Int): Fragment {
        // Builds a new fragment on each call; position must stay below getItemCount.
        return MainTabDef.tabs()[position].fragmentFactory()
    }

    override fun getItemCount(): Int {
        return MainTabDef.tabs().size
    }
}
