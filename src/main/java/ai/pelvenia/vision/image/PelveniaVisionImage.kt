package ai.pelvenia.vision.image

import android.graphics.Bitmap
import android.graphics.ImageFormat
import android.graphics.Rect
import android.view.View
import kotlin.jvm.JvmOverloads
import kotlin.math.max
import kotlin.math.min
import java.util.concurrent.atomic.AtomicReference

/** create PelveniaVisionImage from [Bitmap] */
data class PelveniaVisionImage(val source: Bitmap) {

    /**
     * Holds the last crop as bitmap, extra size and rect. It stays empty until a crop call, so the
     * getters fall back to 0 and an empty Rect.
     */
    private val cropped = AtomicReference<Triple<Bitmap, Int, Rect>>()

    val extraSize: Int
        get() = cropped.get()?.second ?: 0

    val rect: Rect
        get() = cropped.get()?.third ?: Rect()

    fun crop(): Bitmap? = cropped.get()?.first

    fun crop(rect: Rect): Bitmap {
        val bitmap = Bitmap.createBitmap(
            source,
            max(0, rect.left),
            max(0, rect.top),
            min(source.width, rect.width()),
            min(source.height, rect.height())
        )
        // A plain rect crop records extra size 0. The view overload then overwrites this with its
        // own value.
        cropped.set(Triple(bitmap, 0, rect))
        return bitmap
    }

    /**
     * Returns a [Rect] which implies how this image should be cropped with [parent] and [mask].
     *
     * [parent] means a rectangle of zone on displays and [mask] means a rectangle on [parent].
     * Bitmap will be scaled to cover this [parent] (center-cropped) and this Bitmap should be cropped with
     * this [mask]. [extraSize] value means additional region size around [mask] and if it exceeds
     * the image, it will be truncated to the image bounds. Sizes of [parent] and [mask] should be
     * positive and [extraSize] should not be negative.
     */
    @JvmOverloads
    fun rect(parent: View, mask: View, extraSize: Int = 0): Rect {
        val hostWidth = parent.width
        val hostHeight = parent.height
        val maskWidth = mask.width
        val maskHeight = mask.height

        require(hostWidth > 0 && hostHeight > 0) { "Parent view's width and height should be positive." }
        require(maskWidth > 0 && maskHeight > 0) { "Mask view's width and height should be positive." }
        require(extraSize >= 0) { "Extra size should be positive." }

        // The larger factor makes the image cover the parent on both axes. scaledWidth and
        // scaledHeight are the overflow beyond the parent, and half of it is hidden on each side.
        val scale = max(hostHeight.toFloat() / source.height, hostWidth.toFloat() / source.width)
        val scaledWidth = source.width * scale - hostWidth
        val scaledHeight = source.height * scale - hostHeight

        // Ratios are fractions of the scaled image, so they map onto source pixels. A 1000x2000
        // source in a 500x500 parent gives scale 0.5 and height overflow 500. A mask at top 100
        // then gives yRatio (100+250)/1000 = 0.35, which is top pixel 700.
        return Ratio(
            xRatio = (max(0, mask.left - parent.left) + (scaledWidth / 2)) / (scaledWidth + hostWidth),
            yRatio = (max(0, mask.top - parent.top) + (scaledHeight / 2)) / (scaledHeight + hostHeight),
            widthRatio = min(hostWidth, maskWidth) / (scaledWidth + hostWidth),
            heightRatio = min(hostHeight, maskHeight) / (scaledHeight + hostHeight),
            padding = extraSize
        ).rect(source.width, source.height)
    }

    /**
     * @see rect
     */
    @JvmOverloads
    fun crop(parent: View, mask: View, extraSize: Int = 0): Bitmap {
        val rect = rect(parent, mask, extraSize)
        val bitmap = crop(rect)
        cropped.set(Triple(bitmap, extraSize, rect))
        return bitmap
    }

    enum class Rotation(internal val degree: Int) { D0(0), D90(90), D180(180), D270(270) }
    enum class Format(internal val value: Int) { NV21(ImageFormat.NV21), YV12(ImageFormat.YV12) }
    data class Metadata(
        var format: Format = Format.NV21,
        var width: Int = 0,
        var height: Int = 0,
        var rotation: Rotation = Rotation.D0,
        var mirror: Boolean = false
    )

    private data class Ratio(
        private val padding: Int,
        val xRatio: Float,
        val yRatio: Float,
        val widthRatio: Float,
        val heightRatio: Float,
        val extraSize: Int = 0
    ) {
        fun rect(width: Int, height: Int): Rect {
            // Padding widens every side and is clamped to the image. Right and bottom are measured
            // from the clamped left and top.
            val left: Int = max(0f, width * xRatio - padding).toInt()
            val top: Int = max(0f, height * yRatio - padding).toInt()
            val right: Int = min(width.toFloat(), left + width * widthRatio + padding * 2).toInt()
            val bottom: Int = min(height.toFloat(), top + height * heightRatio + padding * 2).toInt()
            return Rect(left, top, right, bottom)
        }
    }
}
