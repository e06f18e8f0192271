package com.pririnor.payapp.core.network.interceptor

import com.pririnor.payapp.core.auth.AuthSession
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Hands an HTTP 401 to the session as unauthenticated and a 403 as unauthorized (both log the user
 * out when logged in); the response itself goes on to the caller unchanged.
 */
class HttpStatusInterceptor(private val authSession: AuthSession) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        when (response.code) {
            401 -> authSession.handleUnauthenticated("HTTP 401 ${chain.request().url.encodedPath}")
            403 -> authSession.handleUnauthorized("HTTP 403 ${chain.request().url.encodedPath}")
        }
        return response
    }
}
