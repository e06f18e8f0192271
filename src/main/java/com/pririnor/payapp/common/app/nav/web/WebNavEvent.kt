package com.pririnor.payapp.common.app.nav.web

/**
 * Commands of the web navigation buttons for the page shown in a tab.
 */
enum class WebNavEvent {
    BACK,
    FORWARD,
    REFRESH,
    DISCARD,
}
