package com.pririnor.payapp.feature.webview.banner.appstarting

import com.pririnor.payapp.common.app.setting.defaultmenu.DefaultMenu
import com.pririnor.payapp.common.app.setting.defaultmenu.MenuSettingItem
import resources.R

/**
 * The home tabs the app-starting banner offers as starting tab, in main tab order (so [fromIndex]
 * takes a main tab index). [menuItem] is the matching row of the default menu setting.
 */
enum class AppStartingTab(val menuItem: MenuSettingItem.MenuItem, val nClickCode: String) {
    ASSET(item(DefaultMenu.ASSET, R.string.default_menu_asset, R.drawable.image_tab_asset), "asset"),
    BENEFIT(item(DefaultMenu.BENEFIT, R.string.default_menu_benefit, R.drawable.image_tab_benefit), "benefit"),
    PAYMENT(item(DefaultMenu.PAYMENT, R.string.default_menu_payment, R.drawable.image_tab_payment), "payment"),
    STOCK(item(DefaultMenu.STOCK, R.string.default_menu_stock, R.drawable.image_tab_investment), "stock"),
    REALESTATE(item(DefaultMenu.REALESTATE, R.string.default_menu_realestate, R.drawable.image_tab_real_estate), "realestate"),
    ;

    companion object {
        /**
         * Throws IndexOutOfBoundsException for an index outside the tabs.
         */
        fun fromIndex(index: Int): AppStartingTab = entries[index]

        /**
         * [value] is a default menu key; throws NoSuchElementException when no tab has it.
         */
        fun fromValue(value: String): AppStartingTab = entries.first { it.menuItem.key == value }
    }
}

private fun item(menu: DefaultMenu, labelResId: Int, iconResId: Int) =
    MenuSettingItem.MenuItem(menu.key, labelResId, iconResId, selected = false, isStartingTab = false)
