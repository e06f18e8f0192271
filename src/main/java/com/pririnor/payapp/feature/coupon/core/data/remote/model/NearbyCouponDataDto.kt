/*
 * Deserialized nearby-coupon payload: merchant groups, a link and an address name.
 */
package com.pririnor.payapp.feature.coupon.core.data.remote.model

import kotlinx.serialization.Serializable

/**
 * Missing JSON keys decode to these defaults instead of failing.
 */
@Serializable
data class NearbyCouponDataDto(
    val result: List<NearbyCouponMerchantGroupDto> = emptyList(),
    val locationBasedServiceProvisionLink: String = "",
    val addressName: String = ""
)
