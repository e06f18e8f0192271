package com.pririnor.payapp.feature.pay.ui.common.nearby.compose

/**
 * Kinds of rows in the nearby merchant list; contentType is what the lazy list is given.
 */
enum class NearbyMerchantListItemType(val contentType: Int) {
    ENTITY(0),
    FOOTER(1),
}
