/*
 * Builds the ordered rows for the default-menu settings screen: five tab items chosen by adult
 * mode, then one description footer. Each tab list is built fresh with both flags false. It is
 * then copied so that exactly one item is both selected and marked as the starting tab, matched by
 * key against the current menu.
 */
package com.pririnor.payapp.common.app.setting.defaultmenu

import resources.R

object MenuSettingItemFactory {
    /**
     * The result always has six items: five menu rows followed by the description row.
     */
    fun createMenuItems(
        currentMenu: DefaultMenu?,
        isAdultMode: Boolean,
    ): List<MenuSettingItem> = buildList {
        addAll(applyDefaultSelection(currentMenu, isAdultMode))
        addAll(createFooterItems())
    }

    private fun createFooterItems(): List<MenuSettingItem> = buildList {
        add(MenuSettingItem.DescItem(R.string.default_menu_description))
    }

    // Marks the current menu (or the first one when it is not in the list) as selected and starting tab
    private fun applyDefaultSelection(
        currentMenu: DefaultMenu?,
        isAdultMode: Boolean
    ): List<MenuSettingItem.MenuItem> {
        val menuList = selectMenuList(isAdultMode)
        // indexOfFirst gives -1 when currentMenu is null or its key is not in the chosen list (for
        // example an NGEN key in adult mode), and coerceAtLeast turns that -1 into 0, the first
        // item.
        val startingTabIndex =
            menuList
                .indexOfFirst { it.key == currentMenu?.key }
                .coerceAtLeast(0)

        // copy keeps the key, label and icon, and sets selected and isStartingTab together, so
        // exactly one row carries both flags.
        return menuList.mapIndexed { index, item ->
            val isStartingTab = index == startingTabIndex
            item.copy(
                selected = isStartingTab,
                isStartingTab = isStartingTab,
            )
        }
    }

    private fun selectMenuList(isAdultMode: Boolean): List<MenuSettingItem.MenuItem> = if (isAdultMode) {
        createAdultMenuList()
    } else {
        createGeneralMenuList()
    }

    /**
     * The order here is the display order; all flags start false and are set later by
     * applyDefaultSelection.
     */
    private fun createGeneralMenuList(): List<MenuSettingItem.MenuItem> = buildList {
        add(MenuSettingItem.MenuItem(DefaultMenu.NGEN_WALLET.key, R.string.default_menu_ngen_wallet, R.drawable.image_tab_ngen_wallet, false, false))
        add(MenuSettingItem.MenuItem(DefaultMenu.NGEN_PAYPET.key, R.string.default_menu_ngen_paypet, R.drawable.image_tab_ngen_paypet, false, false))
        add(MenuSettingItem.MenuItem(DefaultMenu.NGEN_PAYMENT.key, R.string.default_menu_ngen_payment, R.drawable.image_tab_ngen_payment, false, false))
        add(MenuSettingItem.MenuItem(DefaultMenu.NGEN_REMIT.key, R.string.default_menu_ngen_remit, R.drawable.image_tab_ngen_remittance, false, false))
        add(MenuSettingItem.MenuItem(DefaultMenu.NGEN_STOCK.key, R.string.default_menu_ngen_stock, R.drawable.image_tab_investment, false, false))
    }

    /**
     * BENEFIT is the only key in this list that resolveTitle can give a config-driven title.
     */
    private fun createAdultMenuList(): List<MenuSettingItem.MenuItem> = buildList {
        add(MenuSettingItem.MenuItem(DefaultMenu.PAYMENT.key, R.string.default_menu_payment, R.drawable.image_tab_payment, false, false))
        add(MenuSettingItem.MenuItem(DefaultMenu.ASSET.key, R.string.default_menu_asset, R.drawable.image_tab_asset, false, false))
        add(MenuSettingItem.MenuItem(DefaultMenu.BENEFIT.key, R.string.default_menu_benefit, R.drawable.image_tab_benefit, false, false))
        add(MenuSettingItem.MenuItem(DefaultMenu.STOCK.key, R.string.default_menu_stock, R.drawable.image_tab_investment, false, false))
        add(MenuSettingItem.MenuItem(DefaultMenu.REALESTATE.key, R.string.default_menu_realestate, R.drawable.image_tab_real_estate, false, false))
    }
}
