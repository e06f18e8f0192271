/*
 * Fetches the logout page on the IO dispatcher, records the outcome in the shared LoginResult,
 * then runs the post-logout step. The companion's current request type decides how the body is
 * read: raw XML content with headers, or JSON parsed into LogoutDto. Any fetch or parse error goes
 * to applyLoginError.
 */
package com.navercorp.nid.login.network.repository

import android.content.Context
import com.google.gson.Gson
import com.navercorp.nid.login.api.model.LoginResult
import com.navercorp.nid.login.api.model.ResponseData
import com.navercorp.nid.login.network.model.LogoutDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import login.api.LoginApi
import okhttp3.ResponseBody
import retrofit2.Response

internal suspend fun logoutFlow(
    api: LoginApi,
    encId: String,
    encPw: String,
    deviceId: String,
    companion: NidRepository.Companion,
    result: LoginResult,
    context: Context,
    testMode: Boolean,
    id: String,
): Result<Response<ResponseBody>> {
    // Exceptions from the call are captured in the Result rather than thrown, so the post-logout
    // step below still runs.
    val response = runCatching {
        withContext(Dispatchers.IO) { api.fetchPlainPage(encId, encPw, deviceId) }
    }

    response.mapCatching { value ->
        // XML responses are kept as raw content; otherwise the JSON body is parsed into the DTO
        if (companion.currentRequestType() == Type.XML) {
            // Unsuccessful responses carry no body, so the error body is read instead.
            val xmlResponse = if (value.body() != null) {
                value.body()?.string()
            } else {
                value.errorBody()?.string()
            }

            val responseData = ResponseData().apply { setContent(xmlResponse, value.headers().toMultimap()) }
            result.setResponseData(responseData)
        } else {
            val gson = Gson()
            val loginData = if (value.body() != null) {
                gson.fromJson(value.body()?.string(), LogoutDto::class.java)
            } else {
                gson.fromJson(value.errorBody()?.string(), LogoutDto::class.java)
            }

            result.setLoginResultData(loginData.loginInfo)
        }
    }.onFailure { companion.applyLoginError(result, it) }

    // This runs whether the fetch and parse succeeded or failed.
    result.processAfterLogout(context, true, testMode, id, null)

    // Only fetch failures show in the returned Result, and parse errors surface only through the
    // LoginResult.
    return response
}
