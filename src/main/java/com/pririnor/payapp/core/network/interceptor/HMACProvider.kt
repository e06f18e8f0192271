/*
 * Decides how a request URL is rewritten: NONE returns it unchanged, while NAVER passes its string
 * form through HMACEncryptor.getEncryptUrl and parses the result back into an HttpUrl.
 */
package com.pririnor.payapp.core.network.interceptor

import androidx.annotation.Keep
import hmac.HMACEncryptor
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl

@Keep
enum class HMACProvider {
    NONE,
    NAVER {
        override fun encryptUrl(url: HttpUrl): HttpUrl {
            // toHttpUrl throws IllegalArgumentException if the returned string is not a valid http
            // or https URL.
            return HMACEncryptor.getEncryptUrl(url.toString()).toHttpUrl()
        }
    };

    open fun encryptUrl(url: HttpUrl): HttpUrl = url
}
