package app.util

import android.content.Context
import math.MathUtils

object DensityUtil {
    /**
     * Example: at density 3, 10 dp gives 30 px; fractional results become whole pixels.
     */
    fun dpToPx(
        context: Context,
        value: Float,
    ): Int = MathUtils.roundToInt(value * context.resources.displayMetrics.density)

    fun pxToDp(
        context: Context,
        value: Int,
    ): Float = value / context.resources.displayMetrics.density

    fun pxToDpExact(
        context: Context,
        value: Float,
    ): Float = value / context.resources.displayMetrics.density

    // Scales the screen width in pixels by the given rate.
    fun widthPercentToPx(
        context: Context,
        rate: Float,
    ): Int = MathUtils.roundToInt(rate * context.resources.displayMetrics.widthPixels)
}
