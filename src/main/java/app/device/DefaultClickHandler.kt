/*
 * Tries each non-blank click-through URL in order as a view intent and stops at the first one an
 * activity accepts, returning true, or false if none does.
 */
package app.device

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Opens the first click-through URL that an installed app can handle.
 */
class DefaultClickHandler : ClickThroughHandler {
  override fun handleClickThroughs(context: Context, vararg clickThroughs: String): Boolean =
      clickThroughs.filter { it.isNotBlank() }.any { clickThrough ->
        try {
          // FLAG_ACTIVITY_NEW_TASK lets a non-activity context start the view.
          context.startActivity(
              Intent(Intent.ACTION_VIEW, Uri.parse(clickThrough)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
          true
        } catch (e: ActivityNotFoundException) {
          false
        }
      }
}
