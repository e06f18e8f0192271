package theme

import android.content.Context
import android.content.res.Configuration

/**
 * Whether the device is in dark mode (the system night mode of the context's configuration).
 */
object DarkModeChecker {
    fun isDarkMode(context: Context): Boolean =
        (context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
}
