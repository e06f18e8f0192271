package com.pririnor.payapp.feature.webview.base.ui

/**
 * Whether a web screen shows its menu bar. The "...ButCanBeChanged" values are starting states that
 * a page's URL policy may still flip; Always and Never are fixed. Sent as an intent extra
 * ("param_menu_visibility").
 */
enum class MenuVisibility {
    Always,
    Never,
    ShownButCanBeChanged,
    HiddenButCanBeChanged,
}
