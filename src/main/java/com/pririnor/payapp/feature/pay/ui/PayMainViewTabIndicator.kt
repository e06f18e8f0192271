package com.pririnor.payapp.feature.pay.ui

import com.google.android.material.tabs.TabLayout

/**
 * Moves the pay screen's tab indicator to a pay method tab; the selection itself is the view
 * model's.
 */
class PayMainViewTabIndicator(private val tabLayout: TabLayout) {
    fun selectTab(position: Int, animated: Boolean) {
        if (animated) {
            tabLayout.selectTab(tabLayout.getTabAt(position))
        } else {
            tabLayout.setScrollPosition(position, 0f, true)
        }
    }
}
