package app.browser

import android.view.View

/**
 * Interface for an embeddable browser; its Android View comes from getView.
 */
interface BrowserView {

    fun setUserAgent(userAgent: String)

    fun setClient(client: BrowserClient)

    fun loadUrl(url: String)

    fun destroy()

    fun getView(): View
}
