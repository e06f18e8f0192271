/*
 * Fetches the real-estate page and banners over Retrofit and maps them into pay models. Both
 * methods follow the same order: auth check, request, status check, unwrap, map. An unsuccessful
 * response becomes RealEstateApiException carrying its code and message.
 */
package com.pririnor.payapp.feature.realestate.core.data.remote

import app.component.ComponentDefinition
import auth.session2.AuthState
import auth.session2.requireAuthenticated
import com.pririnor.payapp.feature.realestate.core.data.RealEstateRepository
import com.pririnor.payapp.feature.realestate.core.domain.exception.RealEstateApiException
import com.pririnor.payapp.feature.realestate.core.domain.exception.RealEstateResponseException
import javax.inject.Inject
import pay.mypage.model.BannerModel
import pay.mypage.model.MyPageModel
import telmevel.BannerMapper
import telmevel.MyPageMapper

@ComponentDefinition
class RealEstateRemoteDateSource @Inject constructor(
    private val authState: AuthState,
    private val realEstateAppApi: RealEstateRemoteApi,
) : RealEstateRepository {
    override suspend fun getMyPage(): MyPageModel {
        // Runs before the request, so a caller that is not authenticated never reaches the
        // network.
        authState.requireAuthenticated()

        return realEstateAppApi.getMyPage()
            .also { response ->
                if (!response.isSuccess()) {
                    throw RealEstateApiException(
                        resultCode = response.code,
                        resultMessage = response.message,
                    )
                }
            }
            .result()
            .let(MyPageMapper::map)
    }

    override suspend fun getBanners(): List<BannerModel> {
        authState.requireAuthenticated()

        // Unlike getMyPage, a successful response whose banners are null also fails, with
        // RealEstateResponseException, before any mapping.
        return realEstateAppApi.getBanners()
            .also { response ->
                if (!response.isSuccess()) {
                    throw RealEstateApiException(
                        resultCode = response.code,
                        resultMessage = response.message,
                    )
                }
            }
            .result()
            .run { banners ?: throw RealEstateResponseException("Banner is null.") }
            .let(BannerMapper::mapAll)
    }
}
