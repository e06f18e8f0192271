package ai.pelvenia.vision.image

import android.graphics.Bitmap
import android.graphics.Matrix

/**
 * Converts raw camera frames (NV21, YV12) to ARGB bitmaps, turned by the frame's rotation and
 * mirrored left to right when asked.
 */
object ImageUtils {

    fun nv21ToARGB(data: ByteArray, width: Int, height: Int, rotation: Int, mirror: Boolean): Bitmap {
        val frame = width * height
        // NV21: the Y plane, then interleaved V and U, one pair per 2x2 block.
        return toBitmap(data, width, height, rotation, mirror) { x, y ->
            val uv = frame + (y shr 1) * width + (x and 1.inv())
            intArrayOf(data[uv + 1].toInt() and 0xff, data[uv].toInt() and 0xff)
        }
    }

    fun yv12toARGB(data: ByteArray, width: Int, height: Int, rotation: Int, mirror: Boolean): Bitmap {
        val frame = width * height
        val chromaWidth = width / 2
        val chromaSize = chromaWidth * (height / 2)
        // YV12: the Y plane, then the whole V plane, then the whole U plane.
        return toBitmap(data, width, height, rotation, mirror) { x, y ->
            val index = (y shr 1) * chromaWidth + (x shr 1)
            intArrayOf(data[frame + chromaSize + index].toInt() and 0xff, data[frame + index].toInt() and 0xff)
        }
    }

    /** uvAt gives the (U, V) pair of a pixel. */
    private fun toBitmap(
        data: ByteArray,
        width: Int,
        height: Int,
        rotation: Int,
        mirror: Boolean,
        uvAt: (Int, Int) -> IntArray
    ): Bitmap {
        val pixels = IntArray(width * height)
        for (y in 0 until height) {
            for (x in 0 until width) {
                val luma = (data[y * width + x].toInt() and 0xff) - 16
                val (u, v) = uvAt(x, y).let { it[0] - 128 to it[1] - 128 }
                val c = 1.164f * maxOf(luma, 0)
                val r = (c + 1.596f * v).toInt().coerceIn(0, 255)
                val g = (c - 0.813f * v - 0.391f * u).toInt().coerceIn(0, 255)
                val b = (c + 2.018f * u).toInt().coerceIn(0, 255)
                pixels[y * width + x] = (0xff shl 24) or (r shl 16) or (g shl 8) or b
            }
        }
        val bitmap = Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888)
        if (rotation == 0 && !mirror) return bitmap
        val matrix = Matrix().apply {
            postRotate(rotation.toFloat())
            if (mirror) postScale(-1f, 1f)
        }
        return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true)
    }
}
