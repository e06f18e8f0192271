package com.navercorp.nid.login.cookie

import androidx.annotation.Keep

/**
 * Puts the Set-Cookie values of a login server reply into the cookie store.
 */
@Keep
object NidCookieHandler {
    @JvmStatic
    fun handleSetCookieHeader(cookies: List<String>) {
        if (cookies.isEmpty()) return
        NidCookieManager.getInstance().setCookie(NidCookieManager.NID_COOKIE_URL, cookies)
    }
}
