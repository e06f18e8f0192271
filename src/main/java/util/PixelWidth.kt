package util

/**
 * A distance in pixels as a whole-pixel width.
 */
fun Float.toPixelWidth(): Int = toInt()
