/*
 * Registers WebViews with the Mobile Ads SDK, only once per WebView and only when the URL is the
 * fixed magic value or its host is a whitelisted domain or subdomain. Work is moved onto the main
 * thread by posting to the WebView, and successful registrations are kept in a weak map so a
 * WebView's entry can be dropped once it is no longer referenced.
 */
package com.pririnor.payapp.thirdparty.admob

import android.os.Looper
import android.webkit.WebView
import com.google.android.gms.ads.MobileAds
import java.net.URI
import java.util.Locale
import java.util.WeakHashMap
import logging.Logger

object AdMobWebViewRegistrar {

    private const val magicHost = "special.adhost.example"

    /** 현재 환경에서 등록된 WebView들의 해시 (weak) */
    private val registeredWebViews = WeakHashMap<WebView, Boolean>()
    private val whitelist: Set<String> by lazy {
        // 쉼표로 구분된 호스트 목록 -> 공백 제거, 소문자 집합
        "wallet.vendor.example, petstore.vendor.example"
            .split(',')
            .map { it.trim().lowercase(Locale.ROOT) }
            .filter { it.isNotBlank() }
            .toSet()
    }

    private fun isMainThread(): Boolean = Looper.getMainLooper() === Looper.myLooper()

    /**
     * host가 whitelist의 [apex] 또는 그 서브도메인이면 true.
     * apex에는 "example.com" 같은 값이 와야 함. (입력이 전체 URL이면 호출부에서 host만 추출해서 넣어야 함)
     */
    private fun isWhitelisted(host: String?): Boolean {
        if (host == null) return false
        if (whitelist.isEmpty()) return false

        for (apexHost in whitelist) {
            // The dot-prefixed suffix means pay.wallet.vendor.example matches, but
            // evilwallet.vendor.example does not.
            if (host == apexHost || host.endsWith(".$apexHost")) return true
        }
        return false
    }

    fun register(webView: WebView, url: String?) {
        if (url.isNullOrBlank()) return
        // WebView 등록이 안 되어있는 경우에만
        if (registeredWebViews.containsKey(webView)) return

        if (!isMainThread()) {
            // Re-enters on the main thread so the blank and duplicate checks run again there.
            webView.post { register(webView, url) }
            return
        }

        val isAllowed: Boolean = when {
            // Compares the whole url string, not a parsed host, so only exactly that value skips
            // parsing.
            url == magicHost -> true
            else -> {
                // A malformed URL throws inside runCatching and yields a null host, which
                // isWhitelisted rejects.
                val host = runCatching { URI(url).host?.lowercase(Locale.ROOT) }.getOrNull()
                isWhitelisted(host)
            }
        }
        if (!isAllowed) {
            Logger.debug("AdMobWebViewRegistrar: host not in whitelist (with subdomain rule) url=$url")
            return
        }

        runCatching {
            MobileAds.registerWebView(webView)
        }.onSuccess {
            // Recorded only on success, so a failed registration can be retried by a later call.
            registeredWebViews[webView] = true
            Logger.debug(
                "AdMobWebViewRegistrar: registered " +
                        "url=$url " +
                        "hash=${webView.hashCode()}",
            )
        }.onFailure {
            Logger.error(it, "AdMobWebViewRegistrar: register failed url=$url")
        }
    }
}
