/*
 * Declares a Retrofit suspend GET endpoint that fetches pay-point promotions for a partner and
 * country code.
 */
package com.pririnor.payapp.feature.coupon.core.data

import com.pririnor.payapp.feature.coupon.core.data.remote.model.PopularBenefitResponse
import retrofit2.http.GET
import retrofit2.http.Query

// 인기 혜택
interface PopularBenefitService {
    /**
     * Both arguments travel only as query parameters, because this call sends no request body.
     */
    @GET("payment/common/pay-point/promotions")
    suspend fun fetchPopularBenefits(
        @Query("partner") partner: String,
        @Query("countryCode") countryCode: String
    ): PopularBenefitResponse
}
