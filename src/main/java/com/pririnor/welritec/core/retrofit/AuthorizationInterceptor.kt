package com.pririnor.welritec.core.retrofit

import com.pririnor.welritec.core.support.WelriTecApiPhase
import com.pririnor.welritec.core.support.WelriTecApiPhaseName
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Marks requests made in a public phase (the external app-API hosts of public alpha and public
 * beta) with that phase's name, so those servers can tell them apart; other phases pass unchanged.
 */
class AuthorizationInterceptor(private val apiPhase: WelriTecApiPhase) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        if (apiPhase.name != WelriTecApiPhaseName.PUBLIC_ALPHA && apiPhase.name != WelriTecApiPhaseName.PUBLIC_BETA) {
            return chain.proceed(chain.request())
        }
        val request = chain.request().newBuilder()
            .header(HEADER_PUBLIC_PHASE, apiPhase.name.phaseName)
            .build()
        return chain.proceed(request)
    }

    companion object {
        const val HEADER_PUBLIC_PHASE = "X-Public-Phase"
    }
}
