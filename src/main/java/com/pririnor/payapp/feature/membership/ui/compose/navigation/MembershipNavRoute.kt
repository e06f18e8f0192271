package com.pririnor.payapp.feature.membership.ui.compose.navigation

/**
 * The membership screen's pages in its navigation graph; [tag] is the route.
 */
enum class MembershipNavRoute(val tag: String) {
    EMPTY("membership_empty"),
    LOADING("membership_loading"),
    ERROR("membership_error"),
    MAIN("membership_main"),
}
