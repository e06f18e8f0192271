package com.pririnor.payapp.feature.wallet.ui.web

/**
 * The web pages the youth wallet opens, each under the app-base router's category and kind with
 * its own path.
 */
enum class WalletWebPage(
    val category: String,
    val kind: String,
    val path: String,
) {
    /** Charging pay money at a convenience store. */
    CHARGE_CONVENIENCE(APP_BASE_CATEGORY, NEW_PAGE_KIND, "charge/convenience"),

    /** Charging pay money from a linked account. */
    CHARGE_PAYMONEY(APP_BASE_CATEGORY, NEW_PAGE_KIND, "charge/paymoney"),

    /** Managing the youth prepaid card. */
    PREPAID_CARD_MANAGEMENT(APP_BASE_CATEGORY, NEW_PAGE_KIND, "prepaid-card/management"),

    /** The guide to the youth virtual account. */
    VIRTUAL_ACCOUNT_GUIDE(APP_BASE_CATEGORY, NEW_PAGE_KIND, "virtual-account/guide"),
}

private const val APP_BASE_CATEGORY = "common-app-base-url"
private const val NEW_PAGE_KIND = "unified-new-page-url"
