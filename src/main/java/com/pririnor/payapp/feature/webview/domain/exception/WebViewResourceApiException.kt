/*
 * Reports a WebView resource API failure as an unchecked, subclassable exception.
 */
package com.pririnor.payapp.feature.webview.domain.exception

/**
 * Arguments are not kept as properties, only in the message.
 */
open class WebViewResourceApiException(
    code: String,
    message: String,
    beCode: String? = null,
    beMessage: String? = null
) : RuntimeException("WebViewResourceApiException: code=$code, message=$message, beCode=$beCode, beMessage=$beMessage")
