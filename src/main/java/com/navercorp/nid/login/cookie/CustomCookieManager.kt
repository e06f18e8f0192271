package com.navercorp.nid.login.cookie

import androidx.annotation.Keep
import java.net.CookieHandler
import java.net.URI

/**
 * Cookie handler of java.net connections that reads and writes the login cookie store, so that
 * requests made outside the SDK's own clients send and keep the same login.
 */
@Keep
class CustomCookieManager : CookieHandler() {

    override fun get(uri: URI, requestHeaders: Map<String, List<String>>): Map<String, List<String>> {
        val cookie = NidCookieManager.getInstance().getCookie(uri.toString())
        return if (cookie.isNullOrEmpty()) emptyMap() else mapOf("Cookie" to listOf(cookie))
    }

    override fun put(uri: URI, responseHeaders: Map<String, List<String>>) {
        val cookies = NidCookieManager.getInstance().getCookieFromHeader(responseHeaders)
        if (cookies.isNotEmpty()) {
            NidCookieManager.getInstance().setCookie(uri.toString(), cookies)
        }
    }

    companion object {
        /** Installs this handler for the process; a second call keeps the one installed. */
        @JvmStatic
        fun setDefaultCookieManager() {
            if (CookieHandler.getDefault() !is CustomCookieManager) {
                CookieHandler.setDefault(CustomCookieManager())
            }
        }
    }
}
