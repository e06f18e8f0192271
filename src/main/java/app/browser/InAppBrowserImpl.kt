/*
 * Implements InAppBrowser by having the injected contract build the Intent and then starting it,
 * either through an ActivityResultLauncher or through Context.startActivity; both paths share the
 * same Intent creation.
 */
package app.browser

import android.content.Context
import android.content.Intent
import javax.inject.Inject
import androidx.activity.result.ActivityResultLauncher

class InAppBrowserImpl @Inject constructor(
    @JvmField val contract: InAppBrowserContract
) : InAppBrowser {

    override fun openForResult(
        url: String,
        activityResultLauncher: ActivityResultLauncher<Intent>,
        disableLoading: Boolean
    ) {
        // The result arrives in the launcher's registered callback and is not returned here;
        // disableLoading is passed on to the contract unchanged.
        activityResultLauncher.launch(
            contract.createIntentWithOptions(
                url,
                disableLoading
            )
        )
    }

    override fun open(
        context: Context,
        url: String,
        disableLoading: Boolean
    ) {
        // Starting from a Context that is not an Activity needs FLAG_ACTIVITY_NEW_TASK on the
        // Intent; this method adds no flags itself.
        context.startActivity(
            contract.createIntentWithOptions(
                url,
                disableLoading
            )
        )
    }
}
