/*
 * Serializable response that wraps a list of BrandDto entries under couponInfos.
 */
package com.pririnor.payapp.feature.coupon.core.data.remote.model

import kotlinx.serialization.Serializable

@Serializable
data class CouponBrandResponse(
    val couponInfos: List<BrandDto>,
)
