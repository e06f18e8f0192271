package com.pririnor.payapp

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class MainTabPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
    /**
     * Page count and fragments both come from MainTabDef.tabs(), so page positions match tab
     * order.
     */
    override fun getItemCount(): Int = MainTabDef.tabs().size

    override fun createFragment(position: Int): Fragment =
        MainTabDef.tabs()[position].fragmentFactory()
}
