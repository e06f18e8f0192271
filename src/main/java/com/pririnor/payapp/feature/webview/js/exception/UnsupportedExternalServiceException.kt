/*
 * Unchecked exception whose only payload is the reason passed as its message.
 */
package com.pririnor.payapp.feature.webview.js.exception

class UnsupportedExternalServiceException(reason: String) : RuntimeException(reason)
