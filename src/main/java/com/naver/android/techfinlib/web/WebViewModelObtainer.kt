/*
 * Fetches or creates a ViewModel in the activity's ViewModelStore using the shared factory from
 * FinScrapContext. Each WebView bridge and ViewModel class pair gets its own instance. The
 * activity must be a ViewModelStoreOwner, or IllegalArgumentException is thrown.
 */
package com.naver.android.techfinlib.web

import android.app.Activity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.naver.android.techfinlib.scrap.FinScrapContext
import app.bridge.WebViewBridge

object WebViewModelObtainer {
    inline fun <reified T> obtainViewModel(activity: Activity, webViewDelegator: WebViewBridge): T
            where T : ViewModel, T : WebViewDelegatorAttachable {
        val owner = (activity as? ViewModelStoreOwner) ?: throw IllegalArgumentException("Activity must be ViewModelStoreOwner.")

        // 동일한 Webview에 대해서는 ViewModel 인스턴스를 하나만 생성한다.
        val hash = "${webViewDelegator.hashCode()}"
        // The bridge hash and the class name together form the key, so two ViewModel classes on
        // the same WebView get separate instances.
        val storeKey = "WebViewModel#WV:${hash}#VM:${T::class.java.canonicalName}"

        return ViewModelProvider(owner, FinScrapContext.viewModelFactory)
            .get(storeKey, T::class.java).also {
                // Runs on every call, even when a stored instance is returned, so the current
                // activity and bridge are attached again.
                it.attachWebViewDelegator(activity, webViewDelegator)
            }
    }
}
