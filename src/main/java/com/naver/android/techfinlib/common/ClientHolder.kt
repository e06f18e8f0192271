/*
 * Process-wide slot for the shared WebViewHost; null until some caller assigns it.
 */
package com.naver.android.techfinlib.common

import app.bridge.WebViewHost

object ClientHolder {
    var provider: WebViewHost? = null
}
