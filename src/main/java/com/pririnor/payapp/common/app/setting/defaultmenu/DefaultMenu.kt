package com.pririnor.payapp.common.app.setting.defaultmenu

/**
 * The tab the home opens on. Adult menus and youth (NGEN) menus each fill the five bottom tabs;
 * [tabIndex] is the menu's place in its own tab order.
 */
enum class DefaultMenu(val key: String, val tabIndex: Int, val isAdultMenu: Boolean) {
    ASSET("asset", 0, true),
    BENEFIT("benefit", 1, true),
    PAYMENT("payment", 2, true),
    STOCK("stock", 3, true),
    REALESTATE("realestate", 4, true),
    NGEN_WALLET("ngen_wallet", 0, false),
    NGEN_PAYPET("ngen_paypet", 1, false),
    NGEN_PAYMENT("ngen_payment", 2, false),
    NGEN_REMIT("ngen_remit", 3, false),
    NGEN_STOCK("ngen_stock", 4, false),
    ;

    companion object {
        fun findByKey(key: String?): DefaultMenu? = values().firstOrNull { it.key == key }

        fun tabIndexOf(defaultMenu: DefaultMenu): Int = defaultMenu.tabIndex

        fun defaultOf(isAdult: Boolean): DefaultMenu = if (isAdult) PAYMENT else NGEN_WALLET
    }
}
