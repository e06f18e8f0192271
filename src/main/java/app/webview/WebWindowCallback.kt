/*
 * Declares hooks for opening and closing WebView windows; onCreateWindow takes the same arguments
 * as WebChromeClient's.
 */
package app.webview

import android.os.Message
import android.webkit.WebView

interface WebWindowCallback {
    fun onCreateWindow(
        view: WebView?,
        isDialog: Boolean,
        isUserGesture: Boolean,
        resultMsg: Message?
    ): Boolean

    fun onCloseWindow(window: WebView?): Boolean
}
