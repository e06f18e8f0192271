/*
 * Clears the tooltip text on a tab's view whenever that tab is selected, unselected or reselected;
 * TabLayoutStyler registers it after clearing each existing tab's tooltip once.
 */
package com.pririnor.welritec.payments.transport.ui.support

import com.google.android.material.tabs.TabLayout
import androidx.appcompat.widget.TooltipCompat

class TabSelectionListener : TabLayout.OnTabSelectedListener {

    override fun onTabReselected(tab: TabLayout.Tab) {
        TooltipCompat.setTooltipText(tab.view, null)
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
        TooltipCompat.setTooltipText(tab.view, null)
    }

    override fun onTabSelected(tab: TabLayout.Tab) {
        TooltipCompat.setTooltipText(tab.view, null)
    }

}
