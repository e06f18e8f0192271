/*
 * Fetches the plain page and returns the raw Retrofit response, with no dispatcher switch or
 * parsing.
 */
package com.navercorp.nid.login.network.repository

import login.api.LoginApi
import okhttp3.ResponseBody
import retrofit2.Response

internal suspend fun requestPlainPage(api: LoginApi, encId: String, encPw: String, deviceId: String): Response<ResponseBody> {
    return api.fetchPlainPage(encId, encPw, deviceId)
}
