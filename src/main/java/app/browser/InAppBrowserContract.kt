/*
 * Builds the Intent that opens a browser screen for a URL.
 */
package app.browser

import android.content.Intent

interface InAppBrowserContract {

    fun createIntent(url: String): Intent

    /**
     * This default ignores disableLoading and falls back to createIntent, so the flag only takes
     * effect in implementations that override it.
     */
    fun createIntentWithOptions(url: String, disableLoading: Boolean): Intent {
        return createIntent(url)
    }
}
