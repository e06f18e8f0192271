/*
 * Exposes one JavaScript-callable method to a WebView and forwards it to an NpyViewModel held in
 * the host Activity's ViewModelStore.
 */
package com.naver.android.techfinlib.npy

import android.app.Activity
import android.webkit.JavascriptInterface
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import app.bridge.WebViewBridge
import com.naver.android.techfinlib.scrap.FinScrapContext

class NpyBridge(val activity: Activity, val webViewDelegator: WebViewBridge) {

    /**
     * The key includes the bridge's hash code, so each bridge gets its own view model. Attach runs
     * on every construction, so a reused view model is rebound to the current activity. An
     * activity that is not a ViewModelStoreOwner throws here.
     */
    private val viewModel: NpyViewModel =
        (activity as? ViewModelStoreOwner
            ?: throw IllegalArgumentException("Activity must be ViewModelStoreOwner."))
        .let { owner ->

            val key =
                "WebViewModel#WV:${webViewDelegator.hashCode()}" +
                    "#VM:${NpyViewModel::class.java.canonicalName}"

            ViewModelProvider(owner, FinScrapContext.viewModelFactory)[key,
                NpyViewModel::class.java]
                .apply { attachWebViewDelegator(activity, webViewDelegator) }
        }

    @JavascriptInterface
    fun requestIntegrityCheck() {
        viewModel.requestIntegrityCheck()
    }

    companion object {
        const val INTERFACE_NAME = "techfinNpy"
    }
}
