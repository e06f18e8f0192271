/*
 * Contract for handling one or more click-through strings within a context, returning a boolean.
 */
package app.device

import android.content.Context

interface ClickThroughHandler {
  fun handleClickThroughs(context: Context, vararg clickThroughs: String): Boolean
}
