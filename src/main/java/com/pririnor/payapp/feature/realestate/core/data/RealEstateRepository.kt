/*
 * Defines the suspend contract for loading the real-estate page model and banner models.
 */
package com.pririnor.payapp.feature.realestate.core.data

import pay.mypage.model.BannerModel
import pay.mypage.model.MyPageModel

interface RealEstateRepository {
    suspend fun getMyPage(): MyPageModel
    suspend fun getBanners(): List<BannerModel>
}
