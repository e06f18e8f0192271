/*
 * Declares the Retrofit GET endpoints for the real-estate page and banners, relative to the
 * client's base URL.
 */
package com.pririnor.payapp.feature.realestate.core.data.remote

import com.pririnor.payapp.feature.realestate.core.data.remote.dto.BannerResponse
import com.pririnor.payapp.feature.realestate.core.data.remote.dto.MyPageResponse
import retrofit2.http.GET

interface RealEstateRemoteApi {
    @GET("real-estate/my")
    suspend fun getMyPage(): MyPageResponse

    /**
     * Returns the wrapped response; callers check success and unwrap banners themselves.
     */
    @GET("real-estate/banners")
    suspend fun getBanners(): BannerResponse
}
