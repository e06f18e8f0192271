/*
 * Pairs an optional merchant with its coupons; a missing merchant decodes as null and missing
 * coupons as an empty list.
 */
package com.pririnor.payapp.feature.coupon.core.data.remote.model

import kotlinx.serialization.Serializable

@Serializable
data class NearbyCouponMerchantGroupDto(
    val merchant: NearbyCouponMerchantDto? = null,
    val coupons: List<NearbyCouponMerchantCouponDto> = emptyList()
)
