package com.pririnor.payapp.feature.webview.domain.entity

/**
 * The URL policy lists the server sends in WebViewUrlPolicyData; [key] is the entry's name in its
 * policies map.
 */
enum class UrlPolicyType(val key: String) {
    UNKNOWN("unknown"),
    DARK_THEME("darkTheme"),
    PREVENT_SCREENSHOT("preventScreenshot"),
    SUPPORTS_LANDSCAPE("supportsLandscape"),
    STOCK_HOME("stockHome"),
    REALESTATE_HOME("realEstateHome"),
}
