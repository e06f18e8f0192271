/*
 * Contract for fetching nearby coupons: the coordinates may be null, while partner, country and
 * the result limit are always given.
 */
package com.pririnor.payapp.feature.coupon.core.data

import com.pririnor.payapp.feature.coupon.core.data.remote.model.NearbyCouponDataDto

interface NearbyCouponDataSource {
    suspend fun getNearbyCoupons(
        latitude: String?,
        longitude: String?,
        partner: String,
        country: String,
        limit: Int,
    ): NearbyCouponDataDto
}
