/*
 * Glide calls transform on each loaded bitmap. The disk cache key, equals and hashCode all depend
 * on color alone, so two instances with the same color share cached results and different colours
 * do not.
 */
package com.pririnor.payapp.common.glide

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.annotation.ColorInt
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

/** Glide transformation that draws [color] over the whole image (a tint layer over a preview). */
class DrawTransform(@ColorInt private val color: Int) : BitmapTransformation() {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        // getConfig can be null; the fallback keeps a null config out of pool.get.
        val config = toTransform.config ?: Bitmap.Config.ARGB_8888
        // The result keeps the source's own size and ignores outWidth and outHeight, so nothing is
        // scaled here.
        val result = pool.get(toTransform.width, toTransform.height, config)
        Canvas(result).apply {
            drawBitmap(toTransform, 0f, 0f, null)
            // drawColor blends over the image, so an opaque colour hides it entirely and a
            // translucent one only tints it.
            drawColor(color)
        }
        return result
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // Joins ID with the colour's decimal value, so each colour gets its own cache key.
        messageDigest.update("$ID$color".toByteArray(CHARSET))
    }

    override fun equals(other: Any?): Boolean = other is DrawTransform && other.color == color

    /**
     * Matches equals: equal colours give equal hashes.
     */
    override fun hashCode(): Int = ID.hashCode() + color

    private companion object {
        const val ID = "com.pririnor.payapp.common.glide.DrawTransform"
    }
}
