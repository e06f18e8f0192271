/*
 * Pluggable factory that NidWebViewFactory calls to build each WebViewDelegate.
 */
package app.webkit

import android.content.Context
import webengine.WebViewDelegate

interface WebViewCreator {
    fun create(context: Context): WebViewDelegate
}
