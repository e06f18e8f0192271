/*
 * Sends one login request through LoginApi.fetchPageWithEntry with the id, token and key, plus a
 * referrer built from the entry point. Null id and token become empty strings, while key is passed
 * on as is and may be null.
 */
package com.navercorp.nid.login.network.repository

import login.api.LoginApi
import com.navercorp.nid.login.referrer.DorvoTecEntryPoint
import okhttp3.ResponseBody
import retrofit2.Response

internal class RequestLoginTokenCoroutine(
    private val apiService: LoginApi,
    private val id: String?,
    private val token: String?,
    private val key: String?,
    private val entryPoint: DorvoTecEntryPoint
) {
    suspend fun request(): Response<ResponseBody> {
        return apiService.fetchPageWithEntry(
            id.orEmpty(),
            token.orEmpty(),
            key,
            entryPoint.buildReferrer()
        )
    }
}
