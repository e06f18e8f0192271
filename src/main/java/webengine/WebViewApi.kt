package webengine

import android.view.View
import android.webkit.WebSettings

/**
 * The web view calls a login screen makes on any engine: the page's address, the view to place,
 * its settings (null where the engine has none) and loading a page.
 */
interface WebViewApi {
    val url: String?
    val view: View
    val settings: WebSettings?
    fun clearCache(includeDiskFiles: Boolean)
    fun loadUrl(url: String)
}
