/*
 * Sends the signed login parameters through the API's post call, with a referrer built from the
 * entry point, and returns the raw response to the caller unparsed.
 */
package com.navercorp.nid.login.network.repository

import com.navercorp.nid.login.referrer.DorvoTecEntryPoint
import login.api.LoginApi
import okhttp3.ResponseBody
import retrofit2.Response

internal suspend fun fetchLoginStatus(
    api: LoginApi,
    encodedParams: String,
    timestamp: String,
    signature: String,
    dorvoTecEntryPoint: DorvoTecEntryPoint,
): Response<ResponseBody> {
    return api.postPageWithEntry(
        encodedParams,
        timestamp,
        signature,
        dorvoTecEntryPoint.buildReferrer()
    )
}
