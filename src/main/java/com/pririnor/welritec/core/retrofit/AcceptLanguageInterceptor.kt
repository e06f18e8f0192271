/*
 * Copies the first locale of the app's current configuration into one request header before
 * passing the request down the chain.
 */
package com.pririnor.welritec.core.retrofit

import android.content.Context
import androidx.core.os.ConfigurationCompat
import okhttp3.Interceptor
import okhttp3.Response

/** Sends the device's current UI language as Accept-Language, read on each request. */
class AcceptLanguageInterceptor(private val context: Context) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // Index 0 is the most preferred locale; an empty list yields null, so the request goes on
        // unchanged.
        val locale = ConfigurationCompat.getLocales(context.resources.configuration)[0]
            ?: return chain.proceed(chain.request())
        // header() replaces any Accept-Language already set, with a tag such as en-US.
        val request = chain.request().newBuilder()
            .header("Accept-Language", locale.toLanguageTag())
            .build()
        return chain.proceed(request)
    }
}
