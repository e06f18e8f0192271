/*
 * Holds the setup and teardown steps for the app's WebViews. createWebView runs configure,
 * attaches the FinInAppUtils JavaScript interfaces through a WebViewWrapper and wraps the view in
 * a WebViewBinder, and release detaches and destroys a view once it is no longer needed.
 */
package com.pririnor.payapp.feature.webview.base.ui

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebSettings
import android.webkit.WebView

import com.naver.android.techfinlib.common.FinInAppUtils

import logging.Logger

import app.webview.WebViewWrapper

object WebViewSetup {
  /**
   * WebView 초기 설정
   */
  fun configure(webView: WebView, multiWindowSupported: Boolean, userAgent: String) {
    webView.setLayerType(View.LAYER_TYPE_HARDWARE, null)

    // WebSettings
    val webSettings = webView.settings
    // The given string is appended with no separator, so callers must include any leading space it
    // needs.
    webSettings.userAgentString = "${webSettings.userAgentString}$userAgent"
    webSettings.javaScriptEnabled = true
    webSettings.builtInZoomControls = true
    webSettings.setSupportZoom(true)
    webSettings.displayZoomControls = false
    webSettings.useWideViewPort = true
    webSettings.loadWithOverviewMode = true
    webSettings.savePassword = false

    // The WebView uses this encoding to decode pages that declare no charset.
    webSettings.defaultTextEncodingName = "EUC-KR"

    webSettings.setNeedInitialFocus(false)
    // Configure the WebView
    webSettings.domStorageEnabled = true
    webSettings.allowFileAccess = true
    webSettings.setGeolocationEnabled(true)

    webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH)

    // 웹뷰 DB 사용
    webSettings.setDatabaseEnabled(true)
    webSettings.databasePath =
      "/data/data/" + webView.context.packageName + "/database"

    webSettings.cacheMode = WebSettings.LOAD_DEFAULT

    webView.isVerticalScrollBarEnabled = true
    webView.isHorizontalScrollBarEnabled = true

    webSettings.mediaPlaybackRequiresUserGesture = false

    webSettings.javaScriptCanOpenWindowsAutomatically = false
    webSettings.setSupportMultipleWindows(false)
    webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
    // Lets pages loaded in this WebView set and read third-party cookies.
    CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true)

    // These overwrite the false values set above, so multiWindowSupported, which createWebView
    // defaults to true, decides both window settings.
    webSettings.javaScriptCanOpenWindowsAutomatically = multiWindowSupported
    webSettings.setSupportMultipleWindows(multiWindowSupported)

    // Fixes page text scaling at 100 percent.
    webSettings.textZoom = 100

    webSettings.mediaPlaybackRequiresUserGesture = false
  }


  /**
   * Detaches the view from its parent, stops loading and clears history and child views before
   * destroy; the WebView must not be used after this call.
   */
  fun release(webView: WebView) {
    Logger.debug("Releasing WebView resources.")
    (webView.parent as? ViewGroup)?.removeView(webView)
    webView.stopLoading()
    webView.clearHistory()
    webView.removeAllViews()
    webView.destroy()
  }

  fun createWebView(
    activity: Activity,
    webView: WebView,
    multiWindowSupported: Boolean = true,
    userAgent: String
  ): WebViewBinder {
    configure(webView, multiWindowSupported, userAgent)
    FinInAppUtils.addJavascriptInterfaces(activity, WebViewWrapper(webView))
    return WebViewBinder(webView)
  }
}
