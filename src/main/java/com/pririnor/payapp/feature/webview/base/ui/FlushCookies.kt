/*
 * Persists the WebView CookieManager's cookies to storage on the caller's thread.
 */
package com.pririnor.payapp.feature.webview.base.ui

import android.webkit.CookieManager

suspend fun flushCookies() {
  CookieManager.getInstance().flush()
}
