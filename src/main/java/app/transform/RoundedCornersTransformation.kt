/*
 * Draws the input into a rectangle with its own radius at each corner, sized from the requested
 * Size, using the center-cropping shader paint. The radii are checked at construction and built
 * into the cache key, so instances with equal radii compare equal. transform picks the output
 * dimensions with computeTargetSize. It then draws a single rounded rectangle when all four radii
 * match, and a path with separate corner radii otherwise.
 */
package app.transform

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import androidx.core.graphics.createBitmap
import coil3.decode.DecodeUtils
import coil3.size.Scale
import coil3.util.IntPair
import math.roundToPixels
import sizing.Dimension
import coil3.size.Size
import sizing.isOriginal

class RoundedCornersTransformation(
    val topLeftRadius: Float = 0f,
    val topRightRadius: Float = 0f,
    val bottomLeftRadius: Float = 0f,
    val bottomRightRadius: Float = 0f,
) : BaseTransformation() {

    constructor(radius: Float) : this(radius, radius, radius, radius)

    init {
        require(
            topLeftRadius >= 0 && topRightRadius >= 0 &&
                bottomLeftRadius >= 0 && bottomRightRadius >= 0
        ) { "All radii must be >= 0." }
    }

    private val cacheKey =
        "${RoundedCornersTransformation::class.qualifiedName}-" +
            "$topLeftRadius,$topRightRadius,$bottomLeftRadius,$bottomRightRadius"

    override fun cacheKey(): String = cacheKey

    override suspend fun transform(input: Bitmap, size: Size): Bitmap {
        val targetSize = computeTargetSize(input, size)
        val width = targetSize.first
        val height = targetSize.second
        val output = createBitmap(width, height, input.config ?: Bitmap.Config.ARGB_8888)
        val canvas = Canvas(output)
        val paint = createShaderPaint(input, width, height)
        // Equal radii can use drawRoundRect directly. Mixed radii need a Path.
        if (topLeftRadius == topRightRadius &&
            topRightRadius == bottomLeftRadius &&
            bottomLeftRadius == bottomRightRadius
        ) {
            canvas.drawRoundRect(
                0f,
                0f,
                width.toFloat(),
                height.toFloat(),
                topLeftRadius,
                topLeftRadius,
                paint
            )
            return output
        } else {
            // Path.addRoundRect reads x/y pairs clockwise from the top-left corner. Bottom-right
            // therefore comes before bottom-left here, unlike the constructor order.
            val innerRadii = floatArrayOf(
                topLeftRadius,
                topLeftRadius,
                topRightRadius,
                topRightRadius,
                bottomRightRadius,
                bottomRightRadius,
                bottomLeftRadius,
                bottomLeftRadius
            )
            val rect = RectF(
                0f,
                0f,
                width.toFloat(),
                height.toFloat()
            )
            val path = Path().apply {
                addRoundRect(rect, innerRadii, Path.Direction.CW)
            }
            canvas.drawPath(path, paint)
            return output
        }
    }

    // Returns the output width and height as one IntPair.
    private fun computeTargetSize(input: Bitmap, size: Size): IntPair {
        // An original size keeps the input dimensions. When both sides are pixel values, the
        // output takes them exactly even if the aspect ratio changes, and the shader crops to fit.
        if (size.isOriginal) {
            IntPair(
                input.width,
                input.height
            ).run {
                return this
            }
        } else {
            val widthPx = (size.width as? Dimension.Pixels)?.px
            val heightPx = (size.height as? Dimension.Pixels)?.px
            when {
                widthPx != null && heightPx != null -> {
                    return IntPair(
                        widthPx,
                        heightPx
                    )
                }
                else -> {
                    // A side that does not resolve to pixels becomes Int.MIN_VALUE, so under
                    // FILL's larger-ratio rule the known side decides. For example, a 400x200
                    // input with width 100 gives max(0.25, a hugely negative ratio) = 0.25, so the
                    // output is 100x50.
                    val multiplier = DecodeUtils.computeSizeMultiplier(
                        input.width,
                        input.height,
                        size.widthPx()
                            .let { (it as? Dimension.Pixels)?.px } ?: Int.MIN_VALUE,
                        size.heightPx()
                            .let { (it as? Dimension.Pixels)?.px } ?: Int.MIN_VALUE,
                        Scale.FILL
                    )
                    return IntPair(
                        (input.width * multiplier).roundToPixels(),
                        (multiplier * input.height).roundToPixels()
                    )
                }
            }
        }
    }
}
