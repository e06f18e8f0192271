/*
 * Static helpers that gate WebView URLs and wire native objects into WebViews. shouldRefreshUrl
 * and isAllowUrl parse a URL with Uri and test its scheme and host suffix. runIfRefreshUrl runs a
 * caller's callback only when shouldRefreshUrl passes. The start helpers send a caller's Intent to
 * TechFinMainActivity for a result. addJavascriptInterfaces registers three bridge objects on a
 * WebViewBridge under fixed JavaScript names, and each registration catches and logs its own
 * failure.
 */
package com.naver.android.techfinlib.common

import android.app.Activity
import android.content.Intent
import android.net.Uri
import app.bridge.WebViewBridge
import com.naver.android.techfinlib.TechFinMainActivity
import com.naver.android.techfinlib.appstorage.AppStorageJsBridge
import com.naver.android.techfinlib.npy.NpyBridge
import com.naver.android.techfinlib.web.FinInAppInterfaceImpl
import logging.Logger

class FinInAppUtils {
    companion object {
        private const val TAG = "FinInAppUtils"
        /**
         * Request codes passed to startActivityForResult, so onActivityResult can tell which start
         * helper launched the screen.
         */
        const val REQUEST_CODE_MAIN = 9999
        const val REQUEST_CODE_ALT = 19999
        /**
         * Host suffixes for isAllowUrl; each starts with a dot, so the bare domain itself never
         * matches.
         */
        private val WHITELIST_HOSTS =
            listOf(
                ".portal.example",
                ".portalcorp.example",
                ".securities.example",
                ".capital.example",
                ".asset.example",
                ".bank.example",
            )

        /**
         * A null callback is skipped silently; the URL is still checked and logged.
         */
        fun runIfRefreshUrl(
            url: String?,
            additionalCallBack: (() -> Unit)?,
        ) {
            if (shouldRefreshUrl(url)) {
                additionalCallBack?.invoke()
            }
        }

        fun shouldRefreshUrl(url: String?): Boolean {
            if (url.isNullOrEmpty()) {
                return false
            }

            Logger.d(TAG, "shouldRefreshUrl, url=" + url)

            val uri = Uri.parse(url) ?: return false
            return uri.scheme?.startsWith("https") == true &&
                uri.host?.endsWith("pay.portal.example") == true &&
                url.contains("/mymoney")
        }

        fun isAllowUrl(urlString: String?): Boolean {
            Logger.d(TAG, "current webView Url=" + urlString)

            if (urlString.isNullOrEmpty()) return false

            val uri = Uri.parse(urlString) ?: return false
            val scheme = uri.scheme ?: return false
            val host = uri.host ?: return false

            if (scheme != "https") {
                return false
            }

            // firstOrNull yields the first matching suffix or null, and null returns false; takeIf
            // rejects only blank entries.
            WHITELIST_HOSTS.firstOrNull { host.endsWith(it) }?.takeIf { it.isNotBlank() } ?: return false

            return true
        }

        /**
         * Mutates the caller's intent. SINGLE_TOP plus REORDER_TO_FRONT brings an existing
         * TechFinMainActivity forward instead of stacking a new copy.
         */
        fun startMainActivity(activity: Activity, intent: Intent) {
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
            intent.setClass(activity, TechFinMainActivity::class.java)
            activity.startActivityForResult(intent, REQUEST_CODE_MAIN)
        }

        /**
         * Same routing as startMainActivity; only the request code differs, so results can be told
         * apart.
         */
        fun startMainActivityForResult(activity: Activity, intent: Intent) {
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
            intent.setClass(activity, TechFinMainActivity::class.java)
            activity.startActivityForResult(intent, REQUEST_CODE_ALT)
        }

        /**
         * Exposes FinInAppInterfaceImpl to page scripts as "nappTechfin". A thrown exception is
         * logged with its stack trace and not rethrown.
         */
        fun addFinInAppInterface(activity: Activity, webViewDelegator: WebViewBridge){
            runCatching {
                webViewDelegator.addJavascriptInterface(
                    FinInAppInterfaceImpl(activity, webViewDelegator),
                    "nappTechfin"
                )
            }.exceptionOrNull()?.let {
                Logger.e(TAG, "Failed to addJavascriptInterface(FinInApp)\n" + it.stackTraceToString())
            }
        }

        fun addAppStorageInterface(activity: Activity, webViewDelegator: WebViewBridge){
            runCatching {
                webViewDelegator.addJavascriptInterface(
                    AppStorageJsBridge(activity, webViewDelegator),
                    "techfinAppStorage"
                )
            }.exceptionOrNull()?.let {
                Logger.e(TAG, "Failed to addJavascriptInterface(AppStorage)\n" + it.stackTraceToString())
            }
        }

        fun addNpyInterface(activity: Activity, webViewDelegator: WebViewBridge){
            runCatching {
                webViewDelegator.addJavascriptInterface(
                    NpyBridge(activity, webViewDelegator),
                    "techfinNpy"
                )
            }.exceptionOrNull()?.let {
                Logger.e(TAG, "Failed to addJavascriptInterface(Npy)\n" + it.stackTraceToString())
            }
        }

        /**
         * Each registration swallows its own failure, so a failing bridge does not stop the ones
         * after it.
         */
        fun addJavascriptInterfaces(activity: Activity, webViewDelegator: WebViewBridge) {
            addFinInAppInterface(activity, webViewDelegator)
            addAppStorageInterface(activity, webViewDelegator)
            addNpyInterface(activity, webViewDelegator)
        }
    }
}
