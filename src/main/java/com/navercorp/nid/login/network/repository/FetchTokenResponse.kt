package com.navercorp.nid.login.network.repository

import api.LoginApi
import com.navercorp.nid.login.referrer.DorvoTecEntryPoint
import okhttp3.ResponseBody
import retrofit2.Response

/**
 * 백엔드에서 토큰 정보를 가져온다.
 */
internal suspend fun fetchTokenResponse(
    apiService: LoginApi,
    nbsClientId: String,
    naverMainAppUrlSchemeBase: String,
    sessionKey: String,
    entryPoint: DorvoTecEntryPoint,
): Response<ResponseBody> = apiService.requestTokenLogin(
    nbsClientId,
    naverMainAppUrlSchemeBase,
    sessionKey,
    entryPoint.buildReferrer(),
)
