/*
 * Defines the stock home's two tabs in bar order, each with its title resource and a factory for
 * its fragment; StockHomeViewModel starts on RECENT.
 */
package com.pririnor.payapp.feature.stock.ui.home

import androidx.fragment.app.Fragment
import com.pririnor.payapp.R
import com.pririnor.payapp.feature.stock.ui.home.my.StockHomeMyFragment
import com.pririnor.payapp.feature.stock.ui.home.recent.StockHomeRecentFragment
import com.pririnor.payapp.feature.stock.ui.widget.tab.TabDef

/**
 * The stock home's tabs: the recently viewed stocks and the user's stocks.
 */
enum class StockHomeTabDef(override val titleRes: Int) : TabDef {
    RECENT(R.string.stock_home_tab_recent) {
        // Each call builds a new fragment instance.
        override fun createFragment(): Fragment = StockHomeRecentFragment()
    },
    MY(R.string.stock_home_tab_my) {
        override fun createFragment(): Fragment = StockHomeMyFragment()
    },
}
