/*
 * Scales a bitmap to fill the target size, centres it and crops whatever overflows. It then clips
 * the result to a rounded rectangle with separate radii per corner. computeOutputSize picks the
 * output dimensions, and transform paints the input through a bitmap shader onto a cleared
 * transparent canvas of that size. The cache key, equals and hashCode all depend only on the four
 * radii.
 */
package image.transform

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.RectF
import android.graphics.Shader
import androidx.annotation.Px
import androidx.core.graphics.createBitmap
import coil.decode.DecodeUtils
import coil.size.Dimension
import coil.size.Scale
import coil.size.Size
import coil.size.isOriginal
import kotlin.math.roundToInt

/** Scales the input to fill the requested size and clips it to a rectangle with the given corner radii. */
class RoundedCornersTransformation(
    @param:Px val topLeft: Float = 0f,
    @param:Px val topRight: Float = 0f,
    @param:Px val bottomLeft: Float = 0f,
    @param:Px val bottomRight: Float = 0f,
) : Transformation2 {

    /**
     * Uses the same radius for all four corners.
     */
    constructor(@Px radius: Float) : this(radius, radius, radius, radius)

    init {
        // A negative radius throws IllegalArgumentException at construction.
        require(topLeft >= 0 && topRight >= 0 && bottomLeft >= 0 && bottomRight >= 0) {
            "All radii must be >= 0."
        }
    }

    /**
     * Float toString keeps the radii apart, so 8.0 and 8.5 give different keys.
     */
    private val cacheKey = "${RoundedCornersTransformation::class.java.name}-$topLeft,$topRight,$bottomLeft,$bottomRight"

    override fun getCacheKey(): String = cacheKey

    override suspend fun transform(input: Bitmap, size: Size): Bitmap {
        val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
        val (outWidth, outHeight) = computeOutputSize(input, size)
        val output = createBitmap(outWidth, outHeight, input.safeConfig)
        Canvas(output).apply {
            drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
            // FILL takes the larger of the width and height ratios, so the scaled image covers the
            // whole output. For example, 100x50 into 200x200 gives ratios 2 and 4, so the scale is
            // 4 and the image becomes 400x200.
            val scale = DecodeUtils.computeSizeMultiplier(
                srcWidth = input.width,
                srcHeight = input.height,
                dstWidth = outWidth,
                dstHeight = outHeight,
                scale = Scale.FILL,
            ).toFloat()
            val matrix = Matrix().apply {
                // Centres the scaled image. In the example the offset is ((200-400)/2,
                // (200-200)/2) = (-100, 0), so 100px is cropped from each side.
                setTranslate(
                    (outWidth - (input.width * scale)) / 2f,
                    (outHeight - (input.height * scale)) / 2f,
                )
                // preScale is applied before the translation, so bitmap pixels are scaled first
                // and then shifted.
                preScale(scale, scale)
            }
            val shader = BitmapShader(input, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP).apply {
                setLocalMatrix(matrix)
            }
            paint.shader = shader
            // Path wants an x,y radius pair per corner, clockwise from top-left, so each corner's
            // radius appears twice.
            val radii = floatArrayOf(topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft)
            // width and height belong to the canvas, so these are the output dimensions.
            val rect = RectF(0f, 0f, width.toFloat(), height.toFloat())
            val path = Path().apply {
                addRoundRect(rect, radii, Path.Direction.CW)
            }
            drawPath(path, paint)
        }
        return output
    }

    fun computeOutputSize(input: Bitmap, size: Size): Pair<Int, Int> {
        if (size.isOriginal) return input.width to input.height

        val widthPx = size.component1()
        val heightPx = size.component2()
        // With both sides given in pixels, the output is exactly that size, even if the aspect
        // ratio differs from the input's.
        if (widthPx is Dimension.Pixels && heightPx is Dimension.Pixels) {
            return widthPx.px to heightPx.px
        }

        // Reached only when at least one side is undefined. That side goes in as Int.MIN_VALUE.
        val scale = DecodeUtils.computeSizeMultiplier(
            srcWidth = input.width,
            srcHeight = input.height,
            dstWidth = size.width.let { if (it is Dimension.Pixels) it.px else Int.MIN_VALUE },
            dstHeight = size.height.let { if (it is Dimension.Pixels) it.px else Int.MIN_VALUE },
            scale = Scale.FILL,
        )
        // Both sides use the same multiplier, so the input's aspect ratio is kept. For example,
        // 100x50 with scale 1.5 gives 150x75.
        return (scale * input.width).roundToInt() to (scale * input.height).roundToInt()
    }

    /**
     * Uses the same four radii as the cache key, so equal transformations share a key.
     */
    override fun equals(other: Any?): Boolean {
        return this === other ||
            other is RoundedCornersTransformation &&
            topLeft == other.topLeft && topRight == other.topRight && bottomLeft == other.bottomLeft && bottomRight == other.bottomRight
    }

    override fun hashCode(): Int {
        var result = topLeft.hashCode()
        result = 31 * result + topRight.hashCode()
        result = 31 * result + bottomLeft.hashCode()
        result = 31 * result + bottomRight.hashCode()
        return result
    }
}

/** The bitmap's config, ARGB_8888 when it has none (as coil's own internal helper does). */
private val Bitmap.safeConfig: Bitmap.Config
    get() = config ?: Bitmap.Config.ARGB_8888
