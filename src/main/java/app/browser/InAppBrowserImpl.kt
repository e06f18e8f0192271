package app.browser

import android.content.Context
import android.content.Intent
import javax.inject.Inject
import y.j_2

/**
 * Both open paths build the intent through createIntentWithOptions, so disableLoading reaches the
 * contract either way.
 */
class InAppBrowserImpl @Inject constructor(
    @JvmField val contract: InAppBrowserContract
) : InAppBrowser {

    override fun openForResult(
        url: String,
        activityResultLauncher: j_2<Intent>,
        disableLoading: Boolean
    ) {
        activityResultLauncher.b(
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
        context.startActivity(
            contract.createIntentWithOptions(
                url,
                disableLoading
            )
        )
    }
}
