/*
 * Static public entry point for the SDK. Every call forwards to InternalGfpSdk, which holds the
 * initialisation state, the registered web views and the current SDK and user properties. Both web
 * view registrations check for the main thread through Preconditions before forwarding, so a call
 * from another thread fails the check. Properties are read and replaced as whole objects.
 */
package com.naver.gfpsdk

import android.content.Context
import android.view.View
import android.webkit.WebView
import androidx.annotation.UiThread
import com.naver.gfpsdk.internal.InternalGfpSdk
import app.device.Preconditions
import properties.SdkProperties
import properties.UserProperties

object GfpSdk {

    interface InitializationCallback {
        fun onInitialized(initializationResult: InitializationResult)
    }

    interface InitializationResult {
        val success: Boolean
        val message: String
    }

    @JvmStatic
    @JvmOverloads
    fun initialize(
        context: Context,
        callback: InitializationCallback? = null,
    ) {
        InternalGfpSdk.initialize(context, callback)
    }

    @JvmStatic
    fun isInitialized(): Boolean {
        return InternalGfpSdk.isSdkInitialized()
    }

    /**
     * Accepts any View, while the overload below takes a WebView. Both share the same main-thread
     * check.
     */
    @JvmStatic
    @UiThread
    fun registerWebView(webView: View) {
        Preconditions.checkMainThread("WebView must be registered on UI Thread.")
        InternalGfpSdk.registerWebView(webView)
    }

    @JvmStatic
    @UiThread
    fun registerWebView(webView: WebView) {
        Preconditions.checkMainThread("WebView must be registered on UI Thread.")
        InternalGfpSdk.registerWebView(webView)
    }

    @JvmStatic
    fun getSdkProperties(): SdkProperties {
        return InternalGfpSdk.sdkProperties
    }

    @JvmStatic
    fun setSdkProperties(sdkProperties: SdkProperties) {
        InternalGfpSdk.sdkProperties = sdkProperties
    }

    @JvmStatic
    fun getUserProperties(): UserProperties {
        return InternalGfpSdk.userProperties
    }

    @JvmStatic
    fun setUserProperties(userProperties: UserProperties) {
        InternalGfpSdk.userProperties = userProperties
    }
}
