package com.pririnor.payapp.feature.realestate.core.data.remote

import com.pririnor.payapp.feature.realestate.core.data.remote.dto.BannerResponse
import com.pririnor.payapp.feature.realestate.core.data.remote.dto.MyPageResponse
import http.GetRequest

/**
 * Returns raw responses. RealEstateRemoteDateSource checks their success and unwraps result().
 */
interface RealEstateRemoteApi {
    @GetRequest("real-estate/my")
    suspend fun getMyPage(): MyPageResponse

    @GetRequest("real-estate/banners")
    suspend fun getBanners(): BannerResponse
}
