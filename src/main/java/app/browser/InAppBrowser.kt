/*
 * Two ways to open the in-app browser: through an ActivityResultLauncher, so the caller receives a
 * result back, or directly from a Context.
 */
package app.browser

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher

interface InAppBrowser {

    fun openForResult(
        url: String,
        activityResultLauncher: ActivityResultLauncher<Intent>,
        disableLoading: Boolean = false
    )

    fun open(
        context: Context,
        url: String,
        disableLoading: Boolean = false
    )

    companion object {

        // Key name for an Intent extra; this constant only fixes the string that both sides must
        // agree on.
        const val EXTRA_SHOULD_UPDATE = "extra_should_update"
    }
}
