/*
 * Constant key names for web view results; each value equals its name.
 */
package com.pririnor.payapp.feature.webview

object WebViewResultKeys {
    const val RESULT_KEY = "RESULT_KEY"
    const val RESULT_SECRET = "RESULT_SECRET"
}
