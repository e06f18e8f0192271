/*
 * Builds the referrer from the entry point and sends it with the second-factor request. The raw
 * response is returned for the caller to parse.
 */
package com.navercorp.nid.login.network.repository

import com.navercorp.nid.login.referrer.DorvoTecEntryPoint
import okhttp3.ResponseBody
import api.LoginApi
import retrofit2.Response

internal suspend fun FetchAuth2ndResponseWithEntryPoint(
    loginService: LoginApi,
    oAuthLoginString: String,
    loginEncryptString: String,
    processId: String?,
    entryPoint: DorvoTecEntryPoint,
): Response<ResponseBody> {
    val together = entryPoint.buildReferrer()
    return loginService.requestAuth2ndWithReferrer(oAuthLoginString, loginEncryptString, processId, together)
}
