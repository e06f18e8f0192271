/*
 * Shrinks the bitmap by sampling, then runs a horizontal box blur and feeds its output to a
 * vertical one; the two one-dimensional passes average over a square window. The result keeps the
 * reduced size and is not scaled back up.
 */
package blur

import android.graphics.Bitmap
import transform.ImageTransformation

/**
 * Blurs an image: shrinks it by [sampling], then averages each pixel with its neighbours within
 * [radius] (a box blur, across then down). Used for the blurred backdrop behind native media.
 */
data class BlurOptions(val radius: Int, val sampling: Int = 1) : ImageTransformation {

    /**
     * The key changes with either radius or sampling, so two different settings never share a key.
     */
    override fun getKey(): String = "blur($radius,$sampling)"

    override fun transform(bitmap: Bitmap): Bitmap {
        // A sampling of zero or less acts as 1, which also keeps the divisions below from dividing
        // by zero.
        val s = sampling.coerceAtLeast(1)
        // For example, 100x50 with sampling 4 gives 25x12; each side stays at least 1.
        val small = Bitmap.createScaledBitmap(
            bitmap, (bitmap.width / s).coerceAtLeast(1), (bitmap.height / s).coerceAtLeast(1), true
        )
        val w = small.width
        val h = small.height
        val pixels = IntArray(w * h)
        small.getPixels(pixels, 0, w, 0, 0, w, h)
        // A negative radius acts as 0, so each pixel then averages only itself.
        val r = radius.coerceAtLeast(0)
        val across = boxBlur(pixels, w, h, r, horizontal = true)
        val out = boxBlur(across, w, h, r, horizontal = false)
        return Bitmap.createBitmap(out, w, h, Bitmap.Config.ARGB_8888)
    }

    /**
     * Neighbours outside the image are skipped and n counts only those read; at x=0 with r=2 that
     * is 3 pixels, and d=0 always counts, so n is never 0.
     */
    private fun boxBlur(src: IntArray, w: Int, h: Int, r: Int, horizontal: Boolean): IntArray {
        val dst = IntArray(src.size)
        for (y in 0 until h) {
            for (x in 0 until w) {
                var a = 0; var red = 0; var g = 0; var b = 0; var n = 0
                for (d in -r..r) {
                    val xx = if (horizontal) x + d else x
                    val yy = if (horizontal) y else y + d
                    if (xx in 0 until w && yy in 0 until h) {
                        val p = src[yy * w + xx]
                        // ushr keeps alpha unsigned, so it lands in 0..255 like the other
                        // channels.
                        a += p ushr 24; red += (p shr 16) and 0xff; g += (p shr 8) and 0xff; b += p and 0xff; n++
                    }
                }
                dst[y * w + x] = ((a / n) shl 24) or ((red / n) shl 16) or ((g / n) shl 8) or (b / n)
            }
        }
        return dst
    }
}
