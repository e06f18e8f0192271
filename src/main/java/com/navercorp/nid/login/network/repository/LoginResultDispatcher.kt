/*
 * Turns a finished login HTTP response into LoginResult state, then runs post-login processing and
 * hands the result to the optional callback. The body, or the error body when the body is null, is
 * read once, either as raw text with headers or as a GetTokenLoginDto. No exceptions are caught,
 * so parse failures propagate to the caller.
 */
package com.navercorp.nid.login.network.repository

import com.google.gson.Gson
import com.navercorp.nid.login.api.LoginType
import com.navercorp.nid.login.api.callback.NaverLoginConnectionCallBack
import com.navercorp.nid.login.api.model.LoginResult
import com.navercorp.nid.login.api.model.ResponseData
import com.navercorp.nid.login.network.model.GetTokenLoginDto
import android.content.Context
import okhttp3.ResponseBody
import retrofit2.Response

internal class LoginResultDispatcher(
    private val response: Response<ResponseBody>,
    private val loginResult: LoginResult,
    private val context: Context,
    private val tag: String,
    private val type: LoginType,
    private val callback: NaverLoginConnectionCallBack?
) {
    suspend fun invoke() {
        // XML responses are stored raw; any other type is parsed as JSON
        when (NidRepository.responseType) {
            Type.XML -> {
                val data = ResponseData()
                // string() consumes the stream, so the body is read only once, and an unsuccessful
                // reply still yields its error text.
                val value = (response.body() ?: response.errorBody())?.string()
                data.setContent(value, response.raw().headers.toMultimap())
                loginResult.apply {
                    setResponseData(data)
                }
            }

            else -> {
                val pojoResponse = if (response.body() != null) {
                    response.body()
                } else {
                    response.errorBody()
                }
                val loginDto = Gson().fromJson(
                    pojoResponse?.string(),
                    GetTokenLoginDto::class.java
                ) as GetTokenLoginDto

                loginResult.apply {
                    // Each DTO part is pushed into loginResult; oauth and rsaKey are optional and
                    // skipped when null.
                    setLoginResultData(loginDto.loginInfo)
                    setLoginResultData(loginDto.additionalUserInfo)
                    loginDto.oauth?.let { setLoginResultData(it) }
                    loginDto.rsaKey?.let { setLoginResultData(it) }
                }
            }
        }

        loginResult.processAfterLogin(context, true, false, tag, type)
        // A null callback only skips notification; the processing above still runs.
        callback?.onResult(type, tag, loginResult)
    }
}
