/*
 * Turns a raw second-factor response into login state and then reports it. The body text and
 * headers go into the login result, and post-login processing runs before the callback is told.
 */
package com.navercorp.nid.login.network.repository

import android.content.Context
import com.navercorp.nid.login.api.LoginType
import com.navercorp.nid.login.api.callback.NaverLoginConnectionCallBack
import com.navercorp.nid.login.api.model.LoginResult
import com.navercorp.nid.login.api.model.ResponseData
import okhttp3.ResponseBody
import retrofit2.Response

internal suspend fun AuthResultNotifier(
    response: Response<ResponseBody>,
    loginResult: LoginResult,
    context: Context,
    isTempLoggedIn: Boolean,
    appType: String,
    loginType: LoginType,
    callback: NaverLoginConnectionCallBack?,
) {
    // Uses the error body when the success body is null, so failed HTTP responses are still
    // parsed.
    val content = response.body()?.string() ?: response.errorBody()?.string()
    val responseData = ResponseData()
    responseData.setContent(content, response.raw().headers.toMultimap())
    loginResult.responseData = responseData
    loginResult.processAfterLogin(
        context,
        !isTempLoggedIn,
        false,
        appType,
        loginType
    )
    callback?.onResult(loginType, appType, loginResult)
}
