package com.pririnor.welritec.payments.transport.ui.support

import com.google.android.material.tabs.TabLayout
import compat.NativeSimpleAdListener

/**
 * Makes the same call as setupTabs for a tab on every select, unselect and reselect.
 */
class TabSelectionListener : TabLayout.OnTabSelectedListener {

    override fun onTabReselected(tab: TabLayout.Tab) {
        NativeSimpleAdListener.setTooltipText(tab.i, null)
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
        NativeSimpleAdListener.setTooltipText(tab.i, null)
    }

    override fun onTabSelected(tab: TabLayout.Tab) {
        NativeSimpleAdListener.setTooltipText(tab.i, null)
    }

}
