/*
 * Converts between dp and pixels using the display density from the context's resources, and
 * scales the screen width by a fraction.
 */
package app.util

import android.content.Context
import kotlin.math.roundToInt

object DensityUtil {
    fun dpToPx(
        context: Context,
        value: Float,
    ): Int = (value * context.resources.displayMetrics.density).roundToInt()

    fun pxToDp(
        context: Context,
        value: Int,
    ): Float = value / context.resources.displayMetrics.density

    /**
     * This takes fractional pixel input, and like pxToDp it returns the quotient without rounding.
     */
    fun pxToDpExact(
        context: Context,
        value: Float,
    ): Float = value / context.resources.displayMetrics.density

    // Scales the screen width in pixels by the given rate.
    fun widthPercentToPx(
        context: Context,
        rate: Float,
    ): Int = (rate * context.resources.displayMetrics.widthPixels).roundToInt()
}
