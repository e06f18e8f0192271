package pu

import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import java.io.IOException
import java.io.InputStream

/**
 * Decodes still images (the formats the platform's BitmapFactory reads) from a stream, for the
 * payments library's image loader.
 */
object ImageStreamDecoder {

    /** Whether the stream starts with an image BitmapFactory can read; only its header is decoded. */
    @JvmStatic
    fun isSupported(input: InputStream): Boolean {
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeStream(input, null, options)
        return options.outWidth > 0 && options.outHeight > 0
    }

    /** Throws IOException when the stream holds no readable image. */
    @JvmStatic
    fun decodeDrawable(input: InputStream): Drawable {
        val bitmap = BitmapFactory.decodeStream(input) ?: throw IOException("Unsupported image stream")
        @Suppress("DEPRECATION")
        return BitmapDrawable(bitmap)
    }
}
