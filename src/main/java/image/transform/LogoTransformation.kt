package image.transform

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Shader
import androidx.core.graphics.createBitmap
import coil.size.Size
import coil.transform.Transformation
import kotlin.math.min

/**
 * Shows a bank logo in the round badge of the account lists: the centre square of the image,
 * cut to a circle (corners transparent).
 */
class LogoTransformation : Transformation {

    override val cacheKey: String = LogoTransformation::class.java.name

    override suspend fun transform(input: Bitmap, size: Size): Bitmap {
        val side = min(input.width, input.height)
        val output = createBitmap(side, side, Bitmap.Config.ARGB_8888)
        val shader = BitmapShader(input, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP).apply {
            // Centres the longer edge, so a 300x200 logo loses 50 pixels on each side.
            setLocalMatrix(Matrix().apply {
                setTranslate(-(input.width - side) / 2f, -(input.height - side) / 2f)
            })
        }
        val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG).apply { this.shader = shader }
        Canvas(output).drawCircle(side / 2f, side / 2f, side / 2f, paint)
        return output
    }

    override fun equals(other: Any?): Boolean = other is LogoTransformation

    override fun hashCode(): Int = javaClass.hashCode()
}
