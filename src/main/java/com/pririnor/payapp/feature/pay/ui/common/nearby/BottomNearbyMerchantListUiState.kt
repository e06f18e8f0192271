package com.pririnor.payapp.feature.pay.ui.common.nearby

/**
 * Which part the bottom nearby-merchant list shows: the skeleton while nothing is known, nothing,
 * the domestic list or the overseas list.
 */
enum class BottomNearbyMerchantListUiState {
    SKELETON,
    NONE,
    DOMESTIC,
    OVERSEAS,
}
