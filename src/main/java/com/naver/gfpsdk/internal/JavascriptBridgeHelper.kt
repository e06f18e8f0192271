/*
 * Singleton that installs one shared GfpJavascriptInterface on WebViews under its bridge name and
 * acts as that bridge's callback, only logging the posted environment and nac updates.
 */
package com.naver.gfpsdk.internal

import android.view.View
import android.webkit.WebView
import androidx.annotation.UiThread
import androidx.annotation.VisibleForTesting
import com.naver.ads.NasLogger

internal object JavascriptBridgeHelper : GfpJavascriptInterface.BridgeCallback {
    @VisibleForTesting
    val bridge = GfpJavascriptInterface(this)
    private val LOG_TAG = JavascriptBridgeHelper::class.java.simpleName

    @JvmStatic
    @UiThread
    fun attach(webView: View) {
        attachBridge(webView)
    }

    override fun onNacUpdated(nac: String?) {
        NasLogger.d(LOG_TAG, "onUpdateNac($nac)")
    }

    override fun onAppEnvironmentPosted(appEnvParam: GfpJavascriptInterface.AppEnvParam) {
        NasLogger.d(LOG_TAG, "onPostAppEnvironment($appEnvParam)")
    }

    /**
     * Only WebView instances are accepted; any other View type throws IllegalArgumentException
     * instead of being ignored.
     */
    private fun attachBridge(webView: View) {
        when (webView) {
            is WebView -> webView.addJavascriptInterface(bridge, GfpJavascriptInterface.BRIDGE_NAME)
            else -> throw IllegalArgumentException("${webView::class.simpleName} is not a supported WebView.")
        }
    }
}
