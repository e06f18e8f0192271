package units

import kotlin.math.roundToInt

/**
 * A pixel size rounded to whole pixels.
 */
fun roundToPixels(pixels: Float): Int = pixels.roundToInt()
