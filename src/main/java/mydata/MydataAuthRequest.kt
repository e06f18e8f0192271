package mydata

import app.bridge.WebViewBridge

/**
 * A MyData authentication a web page asked for; the result goes back to that page's web view.
 */
data class MydataAuthRequest(
    val transactionId: String,
    val webViewDelegator: WebViewBridge
)
