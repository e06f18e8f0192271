/*
 * Converts between dp and pixels using the display density, and turns a screen-width fraction into
 * pixels.
 */
package com.pririnor.welritec.core.support

import kotlin.math.roundToInt

internal object DensityConverter {
    fun dpToPx(context: android.content.Context, value: Float): Int {
        val density = context.resources.displayMetrics.density
        // Rounds to the nearest pixel, e.g. 10.5 dp at density 2.0 gives 21.
        return (value * density).roundToInt()
    }

    fun pxToDpInt(context: android.content.Context, value: Int): Float = value / context.resources.displayMetrics.density

    fun pxToDpFloat(context: android.content.Context, value: Float): Float = value / context.resources.displayMetrics.density

    fun widthPercentToPx(context: android.content.Context, rate: Float): Int {
        val screenWidth = context.resources.displayMetrics.widthPixels
        // A rate of 0.5 on a 1080-pixel-wide screen gives 540.
        return (screenWidth * rate).roundToInt()
    }
}
