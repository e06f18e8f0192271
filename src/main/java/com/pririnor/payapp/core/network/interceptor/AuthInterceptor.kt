package com.pririnor.payapp.core.network.interceptor

import app.http3.DeviceInfo2
import com.pririnor.payapp.core.auth.AuthInfo
import com.pririnor.payapp.core.auth.AuthSession
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the session cookies: the device cookie always, and the browser session's token while it is
 * valid. Cookies the request already carries are kept in front.
 */
class AuthInterceptor(
    private val authSession: AuthSession,
    private val deviceInfo: DeviceInfo2,
    private val browserSession: AuthInfo,
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val cookies = listOfNotNull(
            request.header("Cookie")?.takeIf { it.isNotBlank() },
            deviceInfo.getDeviceCookie().takeIf { it.isNotBlank() },
            browserSession.token?.takeIf { browserSession.isValid && it.isNotBlank() },
        )
        if (cookies.isEmpty()) return chain.proceed(request)
        return chain.proceed(request.newBuilder().header("Cookie", cookies.joinToString("; ")).build())
    }
}
