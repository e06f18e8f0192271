/*
 * Declares a single suspend GET that fetches coupon brand information, with headers supplied by
 * the caller.
 */
package com.pririnor.payapp.feature.coupon.core.data

import com.pririnor.payapp.core.network.interceptor.HMACProvider
import com.pririnor.payapp.core.network.interceptor.HmacSigned
import com.pririnor.payapp.feature.coupon.core.data.remote.model.CouponBrandResponse
import retrofit2.http.GET
import retrofit2.http.HeaderMap

interface CouponBrandApi {

    @HmacSigned(provider = HMACProvider.NAVER)
    @GET("na-api/getECouponBrandInfos")
    suspend fun getBrandInfos(@HeaderMap headers: Map<String, String>): CouponBrandResponse
}
