package com.pririnor.payapp.feature.pay.ui.common.nearby.compose

/**
 * The state the nearby merchant list screen shows.
 */
enum class NearbyMerchantListNavRoute {
    LOADING,
    EMPTY,
    MAIN,
    NETWORK_ERROR,
    API_ERROR,
}
