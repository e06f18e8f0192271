/*
 * Fetches nearby popular coupons from the remote service for a partner and location. The
 * coordinates and country go into a request body, and the partner and limit are passed alongside
 * it. A response whose code is not "00" becomes a CouponApiException instead of being returned.
 */
package com.pririnor.payapp.feature.coupon.core.data.remote

import app.component.ComponentDefinition
import com.pririnor.payapp.feature.coupon.core.data.NearbyCouponDataSource
import com.pririnor.payapp.feature.coupon.core.data.NearbyCouponService
import com.pririnor.payapp.feature.coupon.core.data.model.NearbyCouponRequest
import com.pririnor.payapp.feature.coupon.core.data.remote.model.NearbyCouponDataDto
import com.pririnor.payapp.feature.coupon.core.domain.exception.CouponApiException
import javax.inject.Inject

@ComponentDefinition
class NearbyCouponRemoteDataSource @Inject constructor(
    private val nearbyCouponApi: NearbyCouponService,
) : NearbyCouponDataSource {

    override suspend fun getNearbyCoupons(
        latitude: String?,
        longitude: String?,
        partner: String,
        country: String,
        limit: Int
    ): NearbyCouponDataDto {
        val request = NearbyCouponRequest(
            longitude,
            latitude,
            country
        )
        val wrapper = nearbyCouponApi.fetchNearbyPopularCoupons(
            partner, limit, request
        )

        // Only "00" counts as success; any other code is thrown with the server's own code and
        // message.
        if (wrapper.code != "00")
            throw CouponApiException(wrapper.code, wrapper.message)

        return wrapper.result.data
    }
}
