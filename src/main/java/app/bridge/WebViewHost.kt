/*
 * Abstracts a hosting web view: createView builds the Android View and may return null, and the
 * other members load, reload, check back navigation and report URL changes through a callback.
 */
package app.bridge

import android.content.Context
import android.view.View

interface WebViewHost {
    fun createView(context: Context): View?

    fun setOnUrlChanged(onUrlChanged: (String) -> Unit)
    fun canNavigateBack(): Boolean
    fun reload()
    var currentTarget: WebViewCallback?
    fun loadUrl(url: String)

    companion object {
        const val EXTRA_REAL_NAME: String = "RealName"
        const val CLIENT_KEY: String = "client"
        const val REQUEST_HEADER_EXTRA: String = "EXTRA_REQUEST_HEADER"
    }
}
