/*
 * Process-wide slot for the shared UrlRewriter; null until some caller assigns it.
 */
package com.naver.android.techfinlib.common

import app.bridge.UrlRewriter

object GatewayHolder {
    var provider: UrlRewriter? = null
}
