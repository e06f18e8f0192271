/*
 * Declares a Retrofit suspend endpoint that POSTs nearby-coupon criteria and returns the parsed
 * NearbyCouponResponse.
 */
package com.pririnor.payapp.feature.coupon.core.data

import com.pririnor.payapp.feature.coupon.core.data.model.NearbyCouponRequest
import com.pririnor.payapp.feature.coupon.core.data.remote.model.NearbyCouponResponse
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query

interface NearbyCouponService {
    /**
     * The partner and limit values go into the URL query string, while requestData is serialized
     * as the request body.
     */
    @POST("payment/common/nearby-popular-coupons")
    suspend fun fetchNearbyPopularCoupons(
        @Query("partner") partner: String,
        @Query("limit") limit: Int,
        @Body requestData: NearbyCouponRequest,
    ): NearbyCouponResponse
}
