/*
 * Opens a URL in-app with an optional header Bundle, clearing history by default, and accepts a
 * replacement Intent.
 */
package app.bridge

import android.content.Context
import android.content.Intent
import android.os.Bundle

interface WebNavigator {
    fun openInapp(
        context: Context?, url: String,
        headerBundle: Bundle? = null,
        isHistoryClear: Boolean = true
    )

    fun updateIntent(intent: Intent?)
}
