/*
 * Builds explicit intents that open WebViewActivity on a given URL, with the menu always visible.
 * Both InAppBrowserContract entry points share one private builder.
 */
package app.webview.intent

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.browser.InAppBrowserContract
import com.pririnor.payapp.feature.webview.WebViewActivity
import com.pririnor.payapp.feature.webview.base.ui.MenuVisibility

internal class WebViewIntentFactory(
    private val context: Context,
) : InAppBrowserContract {
    override fun createIntent(url: String): Intent {
        // The plain variant never disables loading.
        return buildWebViewIntent(url, disableLoading = false)
    }

    override fun createIntentWithOptions(url: String, disableLoading: Boolean): Intent {
        return buildWebViewIntent(url, disableLoading)
    }

    private fun buildWebViewIntent(url: String, disableLoading: Boolean): Intent {
        // Clears the activity's shared isFinishingAll flag before every launch intent is built.
        WebViewActivity.isFinishingAll = false
        return Intent().apply {
            setClass(context, WebViewActivity::class.java)
            data = Uri.parse(url)
            putExtra("param_menu_visibility", MenuVisibility.Always)
            // The extra is added only when true, so the default case carries no loading key at
            // all.
            if (disableLoading) {
                putExtra("param_disable_loading", true)
            }
        }
    }
}
