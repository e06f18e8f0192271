/*
 * Builds the web browser OAuth API by resolving a base URL, creating a Retrofit OAuthApi over an
 * OkHttp client with 10-second connect and read timeouts plus a user-agent interceptor, wrapping
 * it in NidOAuthResponseFetcher, and returning an XAuthJoinRepository built on that fetcher.
 */
package com.navercorp.nid.browser

import oauth.api.OAuthApi
import com.navercorp.nid.base.network.NidRetrofit
import com.navercorp.nid.core.network.interceptor.UserAgentInterceptor
import com.navercorp.nid.login.LoginDefine
import app.join.XAuthJoinRepository
import nid.oauth.NidOAuthResponseFetcher
import okhttp3.OkHttpClient
import webbrowser.oauth.WebBrowserOAuthApi
import java.util.concurrent.TimeUnit

object WebBrowserServiceModule {
    fun createWebBrowserApi(): WebBrowserOAuthApi {
        val baseUrl = LoginDefine.SERVER_URL?.let { "$it/" } ?: "https://account.example/"
        if (baseUrl.isBlank()) {
            throw IllegalArgumentException("baseUrl is must be not null.")
        }
        return NidOAuthResponseFetcher(
            NidRetrofit.create(
                OAuthApi::class.java,
                OkHttpClient().newBuilder()
                    .connectTimeout(10000L, TimeUnit.MILLISECONDS)
                    .readTimeout(10000L, TimeUnit.MILLISECONDS)
                    .addInterceptor(UserAgentInterceptor())
                    .build(),
                baseUrl,
            )
        ).run { XAuthJoinRepository(this) }
    }
}
