/*
 * Provides the NNB cookie value, preferring a copy kept in secure preferences and otherwise
 * extracting it from the WebView cookie store and saving it. getOrFetchCookie is the entry point;
 * removeCookie clears the stored copy so the next call reads the WebView again.
 */
package com.pririnor.welritec.core.net

import android.content.Context
import android.webkit.CookieManager
import secure.prefs.SecurePreferenceFactory

internal class NNBCookieInfo(private val context: Context) {

    companion object {
        private val REGEXP_NNB_COOKIE = lazy { Regex("""(?:^|;\s*)(NNB=([^;]+))""") }
        private val regex by REGEXP_NNB_COOKIE
        private const val KEY_COOKIE = "key_b_cookie"
    }

    private val preferencesLazy = lazy {
        SecurePreferenceFactory.create(context, "NNBCookieInfo", "")
    }

    private val preferences by preferencesLazy

    private fun saveCookie(nnbCookie: String) {
        with(preferences.edit()) {
            putString(KEY_COOKIE, nnbCookie)
            apply()
        }
    }

    fun removeCookie() {
        with(preferences.edit()) {
            remove(KEY_COOKIE)
            apply()
        }
    }

    fun getOrFetchCookie(): String? {
        return getStoredCookie() ?: fetchCookieFromWebView()
            ?.also(::saveCookie)
    }

    private fun getStoredCookie(): String? {
        // A stored "UNK" counts as absent.
        return preferences.getString(KEY_COOKIE, null)?.takeIf { it != "UNK" }
    }

    private fun fetchCookieFromWebView(): String? {
        val cookie = CookieManager.getInstance().getCookie("https://m.portal.example")
        return runCatching {
            // A null cookie throws here and is turned into null; group 2 is the value, so "a=1;
            // NNB=XYZ" yields "XYZ".
            regex.find(cookie!!)
        }.getOrNull()?.groupValues?.getOrNull(2)
    }
}
