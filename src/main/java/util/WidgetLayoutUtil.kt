package util

import android.content.Context

/**
 * Picks the quick-pay panel's layout: widget_default_16 on a screen at least 16:9 tall, widget_default_9 otherwise.
 */
object WidgetLayoutUtil {
    fun useFirstLayout(context: Context): Boolean {
        val config = context.resources.configuration
        return config.screenHeightDp * 9 >= config.screenWidthDp * 16
    }
}
