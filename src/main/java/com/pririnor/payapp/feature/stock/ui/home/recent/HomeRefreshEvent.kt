package com.pririnor.payapp.feature.stock.ui.home.recent

/**
 * Why the stock home asks its tabs to refresh: a pull-to-refresh, a data refresh, or a switch of
 * the app's main tab.
 */
enum class HomeRefreshEvent {
    COMMON_REFRESH_EVENT,
    REFRESH_DATA_EVENT,
    MAIN_TAB_CHANGE_EVENT,
}
