package com.navercorp.nid.login.network.repository

import android.content.Context
import com.google.gson.Gson
import com.navercorp.nid.login.api.LoginType
import com.navercorp.nid.login.api.callback.NaverLoginConnectionCallBack
import com.navercorp.nid.login.api.model.LoginResult
import com.navercorp.nid.login.api.model.ResponseData
import com.navercorp.nid.login.network.model.TokenLoginDto
import com.navercorp.nid.login.referrer.DorvoTecEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import login.api.LoginApi

/**
 * Suspends the caller. A failing request throws out of here, so neither the result nor onResult is
 * touched.
 */
internal suspend fun loginFlow(
    callback: NaverLoginConnectionCallBack?,
    type: LoginType,
    id: String,
    api: LoginApi,
    encId: String,
    encPw: String,
    deviceId: String,
    entryPoint: DorvoTecEntryPoint,
    companion: NidRepository.Companion,
    result: LoginResult,
    context: Context,
) {
    // Start is reported on the main thread before the request, so the callback always sees it
    // first.
    withContext(Dispatchers.Main) { callback?.onRequestStart(type, id) }
    val response = withContext(Dispatchers.IO) { api.deletePageWithEntry(encId, encPw, deviceId, entryPoint.requestValue()) }

    withContext(Dispatchers.Main) {
        // XML responses are kept as raw content; otherwise the JSON body is parsed into the DTO
        if (companion.currentRequestType() == Type.XML) {
            val xmlResponse = if (response.body() != null) {
                // A response body can be read only once, so each branch reads it a single time.
                response.body()?.string()
            } else {
                response.errorBody()?.string()
            }

            val responseData = ResponseData().apply { setContent(xmlResponse, response.f().v()) }
            result.setResponseData(responseData)
        } else {
            val gson = Gson()
            val accountData = if (response.body() != null) {
                gson.fromJson(response.body()?.string(), TokenLoginDto::class.java)
            } else {
                gson.fromJson(response.errorBody()?.string(), TokenLoginDto::class.java)
            }

            result.setLoginResultData(accountData.getLoginInfo())
            result.setLoginResultData(accountData.getAdditionalUserInfo())
            // The key is set only when the response carries one.
            accountData.getRsaKey()?.let(result::setLoginResultData)
        }

        // Result must be fully populated before processing and before onResult hands it to the
        // callback.
        result.processAfterLogin(context, true, NidRepository.isTestMode(), id, type)
        callback?.onResult(type, id, result)
    }
}
