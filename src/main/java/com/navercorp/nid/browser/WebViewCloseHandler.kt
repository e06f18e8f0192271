package com.navercorp.nid.browser

import android.app.Activity
import urlhandler.UrlHandler

class WebViewCloseHandler(private val browser: XwhaleWebViewActivity) : UrlHandler {

    override fun shouldOverrideUrl(url: String): Boolean {
        // Finishes with RESULT_OK for any URL. It does not use the resultCode that the
        // double-back-press exit returns.
        browser.setResult(Activity.RESULT_OK)
        browser.finish()
        return true
    }
}
