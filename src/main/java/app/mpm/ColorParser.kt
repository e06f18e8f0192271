/*
 * Parses a color string into an ARGB int, falling back to the default string and then to dark gray
 * when either fails.
 */
package app.mpm

import android.graphics.Color

object ColorParser {
    const val DEFAULT_COLOR = "#484c51"

    fun parseColor(colorString: String?, default: String = DEFAULT_COLOR): Int {
        return runCatching {
            Color.parseColor(colorString)
        }.getOrElse {
            runCatching {
                Color.parseColor(default)
            }.getOrDefault(Color.DKGRAY)
        }
    }
}
