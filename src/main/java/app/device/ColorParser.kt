/*
 * Extension helpers that turn hex strings into ARGB ints and replace a color's alpha channel.
 */
package app.device

import android.graphics.Color
import androidx.annotation.ColorInt
import androidx.annotation.FloatRange
import androidx.core.graphics.ColorUtils
import annotations.PublicApi

object ColorParser {

    @JvmStatic
    @ColorInt
    @PublicApi
    fun String.parseHexColor(): Int {
        // Only the #RRGGBB and #RRGGBBAA lengths pass here; Color.parseColor then rejects bad hex
        // digits.
        require(startsWith('#') && (length == 7 || length == 9)) {
            "Unknown color."
        }
        // Turns #RRGGBBAA into the #AARRGGBB form that Color.parseColor expects.
        val color = if (length == 9) {
            "#${substring(7)}${substring(1, 7)}"
        } else {
            this
        }
        return Color.parseColor(color)
    }

    @JvmStatic
    @PublicApi
    @ColorInt
    fun @receiver:ColorInt Int.withAlpha(@FloatRange(from = 0.0, to = 1.0) alpha: Float): Int {
        require(alpha in 0.0..1.0) {
            "alpha must be between 0 and 1."
        }
        // Rounds to the nearest step, so alpha 0.5 gives 128 and 1.0 gives 255.
        return ColorUtils.setAlphaComponent(this, (alpha * 255f + 0.5f).toInt())
    }
}
