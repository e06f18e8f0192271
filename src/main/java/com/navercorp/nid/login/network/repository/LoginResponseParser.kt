/*
 * Turns a finished login HTTP response into a filled LoginResult, runs the post-login step on it,
 * then hands it to the optional callback. parse reads the response text once through responseText.
 * For XML requests it stores that text raw with the headers. Otherwise it decodes the text as JSON
 * into GetTokenLoginDto and copies its parts into the result. Both branches then reach
 * processAfterLogin and the callback in that order, so the callback sees the processed result.
 */
package com.navercorp.nid.login.network.repository

import com.navercorp.nid.login.network.repository.NidRepository as LoginConfig
import android.content.Context
import com.google.gson.Gson
import com.navercorp.nid.login.api.LoginType
import com.navercorp.nid.login.api.callback.NaverLoginConnectionCallBack
import com.navercorp.nid.login.api.model.LoginResult
import com.navercorp.nid.login.api.model.ResponseData
import com.navercorp.nid.login.network.model.GetTokenLoginDto
import okhttp3.ResponseBody
import retrofit2.Response

class LoginResponseParser(
    private val companion: LoginConfig.Companion,
    private val response: Response<*>,
    private val loginResult: LoginResult,
    private val autoLogin: Boolean,
    private val context: Context,
    private val loginId: String?,
    private val loginType: LoginType,
    private val callback: NaverLoginConnectionCallBack?,
) {

    fun parse() {
        if (companion.currentRequestType() == Type.XML) {
            loginResult.responseData =
                ResponseData().apply { setContent(responseText(), response.headers().toMultimap()) }
        } else {
            val gson = Gson()
            val result = gson.fromJson(responseText(), GetTokenLoginDto::class.java)

            loginResult.setLoginResultData(result.loginInfo)
            loginResult.setLoginResultData(result.additionalUserInfo)
            // oauth and rsaKey are copied only when the decoded JSON contains them, while
            // loginInfo and additionalUserInfo are passed on as decoded.
            result.oauth?.let { loginResult.setLoginResultData(it) }
            result.rsaKey?.let { loginResult.setLoginResultData(it) }
        }

        // An auto-login never runs in test mode; otherwise the repository-wide test flag decides.
        val testMode = if (autoLogin) false else LoginConfig.isTestMode()

        loginResult.processAfterLogin(
            context,
            !autoLogin,
            testMode,
            loginId,
            loginType
        )

        callback?.onResult(loginType, loginId, loginResult)
    }

    // Reads the body when present, otherwise the error body.
    private fun responseText(): String? =
        if (response.body() != null) {
            (response.body() as ResponseBody?)?.string()
        } else {
            (response.errorBody() as ResponseBody?)?.string()
        }
}
