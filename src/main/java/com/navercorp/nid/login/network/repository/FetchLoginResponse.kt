package com.navercorp.nid.login.network.repository

import api.LoginApi
import com.navercorp.nid.login.referrer.DorvoTecEntryPoint

/**
 * 로그인 API 를 호출하여 응답을 가져온다.
 */
internal suspend fun fetchLoginResponse(
    apiService: LoginApi,
    nbsClientId: String,
    naverMainAppUrlSchemeBase: String,
    sessionKey: String,
    entryPoint: DorvoTecEntryPoint,
) = apiService.requestLogin(nbsClientId, naverMainAppUrlSchemeBase, sessionKey, entryPoint.buildReferrer())
