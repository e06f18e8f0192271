package com.pririnor.payapp

import androidx.fragment.app.Fragment
import com.pririnor.payapp.common.app.policy.AgePolicyResolver
import com.pririnor.payapp.common.app.setting.defaultmenu.DefaultMenu
import com.pririnor.payapp.feature.asset.ui.MyAssetFragment
import com.pririnor.payapp.feature.benefit.ui.BenefitFragment
import com.pririnor.payapp.feature.realestate.ui.RealEstateFragment
import com.pririnor.payapp.feature.stock.ui.StockFragment

/**
 * Each call to fragmentFactory builds a new Fragment, so tabs never share one fragment instance.
 */
enum class MainTabDef(val fragmentFactory: () -> Fragment) {
    ASSET({ MyAssetFragment() }),
    BENEFIT({ BenefitFragment() }),
    WALLET({ WalletFragment() }),
    STOCK({ StockFragment() }),
    REALESTATE({ RealEstateFragment() }),
    ;

    /** Place of this tab in the pager and the bottom bar. */
    val ordinalIndex: Int
        get() = tabs().indexOf(this)

    companion object {
        /**
         * Pager order. Adult and youth bars label the five places differently; the youth pager
         * (MainTabPagerAdapter) shows its own pages in some of them.
         */
        fun tabs(): List<MainTabDef> = values().toList()

        /**
         * The tab of the stored default menu; a menu of the other age mode falls back to that
         * mode's default (payment for adults, my wallet for youth).
         */
        fun fromDefaultMenu(defaultMenu: DefaultMenu, agePolicyResolver: AgePolicyResolver): MainTabDef {
            val isAdult = agePolicyResolver.isAdult()
            val menu = if (defaultMenu.isAdultMenu == isAdult) defaultMenu else DefaultMenu.defaultOf(isAdult)
            return tabs()[DefaultMenu.tabIndexOf(menu)]
        }
    }
}
