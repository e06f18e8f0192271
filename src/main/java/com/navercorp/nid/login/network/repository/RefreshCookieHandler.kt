/*
 * Applies a cookie-refresh response to a LoginResult and picks the parser from
 * NidRepository.responseType. XML responses are stored in ResponseData as raw text plus a header
 * multimap. Any other type is parsed with Gson into RefreshCookieDto, whose loginInfo and
 * additionalUserInfo are copied into the result. Each branch uses the body when present and the
 * error body otherwise. prcessAfterRefreshCookie then runs with the context. The callback finally
 * receives the ResponseData that was passed in.
 */
package com.navercorp.nid.login.network.repository

import com.navercorp.nid.login.network.repository.NidRepository as LoginConfig
import android.content.Context
import com.google.gson.Gson
import com.navercorp.nid.login.api.callback.CommonConnectionCallBack
import com.navercorp.nid.login.api.model.LoginResult
import com.navercorp.nid.login.api.model.ResponseData
import com.navercorp.nid.login.network.model.RefreshCookieDto
import okhttp3.ResponseBody
import retrofit2.Response

internal fun refreshCookie(
    response: Response<*>,
    data: ResponseData,
    result: LoginResult,
    context: Context,
    callback: CommonConnectionCallBack?
) {
    run {
        if (LoginConfig
                .responseType == Type.XML
        ) {
            if (response.body() != null) {
                data.setContent(
                    (response.body() as ResponseBody?)?.string(),
                    response.headers()
                        .toMultimap()
                )
            } else {
                data.setContent(response.errorBody()?.string(), response.headers().toMultimap())
            }
            result.setResponseData(data)
            result.prcessAfterRefreshCookie(context)
        } else {
            if (response.body() != null) {
                val gson = Gson()
                // This local data shadows the ResponseData parameter only inside this branch.
                val data =
                    gson.fromJson<RefreshCookieDto>(
                        (response.body() as ResponseBody?)?.string(),
                        RefreshCookieDto::class.java
                    )
                result.setLoginResultData(data.loginInfo)
                result.setLoginResultData(data.additionalUserInfo)
                result.prcessAfterRefreshCookie(context)
            } else {
                val gson = Gson()
                val data =
                    gson.fromJson<RefreshCookieDto>(
                        response
                            .errorBody()
                            ?.string(), RefreshCookieDto::class.java
                    )
                result.setLoginResultData(data.loginInfo)
                result.setLoginResultData(data.additionalUserInfo)
                result.prcessAfterRefreshCookie(context)
            }
        }
        // In the non-XML branches the ResponseData parameter was never filled here, so the
        // callback gets it as the caller left it.
        callback?.onResult(data)
    }
}
