package app.device

import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Opens the first click-through that some app on the device can handle, in that app.
 */
class DefaultClickHandler : ClickThroughHandler {
    override fun handleClickThroughs(context: Context, vararg clickThroughs: String): Boolean {
        for (clickThrough in clickThroughs) {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(clickThrough)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            if (DeviceUtils.canResolveIntent(context, intent)) {
                context.startActivity(intent)
                return true
            }
        }
        return false
    }
}
