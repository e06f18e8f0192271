/*
 * Reads a login response into the given LoginResult, finishes the login, then reports to the
 * optional connection callback. The companion's responseType picks the parsing path. In XML mode
 * the raw body text and the headers are stored in a ResponseData. Otherwise the JSON text is
 * parsed with Gson into GetTokenLoginDto and its sections are copied into the LoginResult.
 * processAfterLogin runs before onResult, so the callback sees the processed result.
 */
package com.navercorp.nid.login.network.repository

import android.content.Context
import com.google.gson.Gson
import com.navercorp.nid.login.api.LoginType
import com.navercorp.nid.login.api.callback.NaverLoginConnectionCallBack
import com.navercorp.nid.login.api.model.LoginResult
import com.navercorp.nid.login.api.model.ResponseData
import com.navercorp.nid.login.network.model.GetTokenLoginDto
import okhttp3.ResponseBody
import retrofit2.Response

/**
 * 네트워크 응답을 파싱하고 리스너에 결과를 전달한다.
 */
internal fun handleTokenResponse(
    resultCallback: NidRepository.Companion,
    response: Response<ResponseBody>,
    loginResult: LoginResult,
    isAppInstalled: Boolean,
    context: Context,
    sessionKey: String,
    loginType: LoginType,
    naverLoginConnectionCallBack: NaverLoginConnectionCallBack?,
) {
    if (resultCallback.responseType == Type.XML) {
        var xmlResult: String? = null

        if (response.body() != null) {
            // ResponseBody.string() reads the whole stream, so each body is read only once here.
            xmlResult = response.body()?.string()
        } else if (response.errorBody() != null) {
            // If both body and errorBody are null, xmlResult stays null and setContent receives
            // null content.
            xmlResult = response.errorBody()?.string()
        }

        val data = ResponseData()
        data.setContent(xmlResult, response.raw().headers.toMultimap())
        loginResult.responseData = data
    } else {
        var json: String? = null
        if (response.body() != null) {
            val gson = Gson()
            json = response.body()?.string()
            val dto = gson.fromJson(json, GetTokenLoginDto::class.java)
            // loginInfo and additionalUserInfo are passed on directly, while oauth and rsaKey
            // below are applied only when present.
            loginResult.setLoginResultData(dto.loginInfo)
            loginResult.setLoginResultData(dto.additionalUserInfo)
            dto.oauth?.let { loginResult.setLoginResultData(it) }
            dto.rsaKey?.let { loginResult.setLoginResultData(it) }
        } else {
            val gson = Gson()
            json = response.errorBody()?.string()
            val dto = gson.fromJson(json, GetTokenLoginDto::class.java)
            loginResult.setLoginResultData(dto.loginInfo)
            loginResult.setLoginResultData(dto.additionalUserInfo)
            dto.oauth?.let { loginResult.setLoginResultData(it) }
            dto.rsaKey?.let { loginResult.setLoginResultData(it) }
        }
    }
    // Runs after both the XML and JSON branches; the app-installed flag is passed inverted.
    loginResult.processAfterLogin(context, !isAppInstalled, false, sessionKey, loginType)
    // With a null callback, the result is only left in loginResult.
    naverLoginConnectionCallBack?.onResult(loginType, sessionKey, loginResult)
}
