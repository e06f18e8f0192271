/*
 * Suspending contract that loads a result of type R from an option P, or returns null.
 */
package gfp.banner

import android.content.Context
import app.webview.nav.WebViewNavigator

internal interface AdLoader<P, out R> {
    suspend fun load(
        context: Context,
        inAppBrowser: WebViewNavigator,
        option: P,
        onAdClicked: () -> Unit,
        onAdClosed: (() -> Unit)? = null
    ): R?
}
