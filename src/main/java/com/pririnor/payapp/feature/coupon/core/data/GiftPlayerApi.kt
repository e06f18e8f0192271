/*
 * Declares a single GET that fetches gift player information for a playerId sent as a query
 * parameter.
 */
package com.pririnor.payapp.feature.coupon.core.data

import com.pririnor.payapp.feature.coupon.core.data.remote.model.CouponGiftInfoResponse
import retrofit2.http.GET
import retrofit2.http.Query

interface GiftPlayerApi {
    @GET("gift-api/getGiftPlayer")
    suspend fun getGiftPlayer(@Query("playerId") playerId: String): CouponGiftInfoResponse
}
