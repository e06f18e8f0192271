package com.pririnor.welritec.core.retrofit

import app.profile.MpmConfig
import app.profile.UserInfo
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the app's identity to every app-API request: the User-Agent from the app info, and a Cookie
 * made of the signed-in session cookie, the browser token (NNB) and the device id (NAPP_DI). The
 * providers are read on each request, so a later sign-in applies to the next call.
 */
class HeaderInterceptor(
    private val appInfoProvider: MpmConfig,
    private val authInfoProvider: UserInfo,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val cookie = listOfNotNull(
            authInfoProvider.phoneNumber?.takeIf { it.isNotEmpty() },
            authInfoProvider.name?.takeIf { it.isNotEmpty() }?.let { "NNB=$it" },
            "NAPP_DI=${appInfoProvider.name}",
        ).joinToString(";")
        val request = chain.request().newBuilder()
            .header("User-Agent", appInfoProvider.code)
            .header("Cookie", cookie)
            .build()
        return chain.proceed(request)
    }
}
