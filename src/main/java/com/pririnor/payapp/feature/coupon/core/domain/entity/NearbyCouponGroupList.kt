/*
 * Wraps nearby coupon entries with a link and address name, both empty by default, as is
 * everything in EMPTY.
 */
package com.pririnor.payapp.feature.coupon.core.domain.entity

data class NearbyCouponGroupList(
    val groups: List<NearbyCouponItem>,
    val locationBasedServiceProvisionLink: String = "",
    val addressName: String = ""
) {
    companion object {
        val EMPTY = NearbyCouponGroupList(emptyList())
    }
}
