/*
 * Each entry point builds a Gray luminance copy of the bitmap and works on that. detectCard and
 * detectAngle both call findCard, then check the card width against the guide with
 * recognitionRatio, and can require a magnetic stripe. After that, detectCard grades sharpness
 * with laplacianVariance, while detectAngle measures tilt with topBorderAngle. Both cut the card
 * out of the original bitmap with crop. isBlurry skips detection and measures the whole image.
 * Nothing is kept between calls.
 */
package com.pelvenia.ai.carddetector.internal.detector

import android.graphics.Bitmap
import android.graphics.Rect
import com.pelvenia.ai.carddetector.CardResult
import com.pelvenia.ai.carddetector.TelroLorResult
import kotlin.math.abs
import kotlin.math.atan
import kotlin.math.max
import kotlin.math.min

/**
 * The card detector's image work. The image is the guide area cut out of a camera frame with
 * bitmapExtraSize pixels of margin on each side; the card is found by its four borders (the rows
 * and columns of strongest luminance change in the outer thirds), measured against the guide
 * (recognition ratio = card width / guide width), tilted by the slope of its top border, and
 * judged sharp by the variance of the Laplacian.
 */
internal object CardDetector {

    /**
     * Least mean absolute luminance difference per sampled pixel that a border row or column, and
     * each top-border point, must reach to count as an edge.
     */
    private const val MIN_EDGE_STRENGTH = 12.0
    /**
     * Tilt beyond this many degrees either way fails detectAngle with CARD_IS_TOO_INCLINED.
     */
    private const val MAX_INCLINE_DEGREES = 10f
    /**
     * A row is dark when its mean luminance is below this fraction of the card's average row
     * luminance.
     */
    private const val STRIPE_DARKNESS = 0.5
    /**
     * The longest run of dark rows must cover at least this fraction of the card height.
     */
    private const val STRIPE_MIN_HEIGHT = 0.08

    /**
     * Checks run in a fixed order and the first one that fails decides the result. No card, a
     * ratio outside the range or a missing stripe give an empty CardResult; only blur has its own
     * code.
     */
    fun detectCard(
        imageBitmap: Bitmap,
        bitmapExtraSize: Int,
        resultBitmapExtraSize: Int,
        minRecognitionRatio: Float,
        maxRecognitionRatio: Float,
        isDetectUntilMagnetEnabled: Boolean,
        blurThreshold: Int
    ): CardResult {
        val gray = Gray(imageBitmap)
        val card = gray.findCard() ?: return CardResult()
        val ratio = recognitionRatio(card, imageBitmap.width, bitmapExtraSize)
        if (ratio < minRecognitionRatio || ratio > maxRecognitionRatio) return CardResult()
        if (isDetectUntilMagnetEnabled && !gray.hasMagneticStripe(card)) return CardResult()
        val variance = gray.laplacianVariance(card)
        // The Double variance is compared with the Int threshold; for example, 80.5 against 100
        // fails and still reports 80.5.
        if (variance < blurThreshold) return CardResult(CardResult.CARD_IS_TOO_BLURRED, variance)
        // The crop keeps resultBitmapExtraSize pixels around the card, clipped to the bitmap.
        return CardResult(CardResult.SUCCESS, variance, crop(imageBitmap, card, resultBitmapExtraSize))
    }

    /**
     * Unlike detectCard, this reports why a frame failed: a card too small and a card too big get
     * separate codes, and those codes carry an angle of -1.
     */
    fun detectAngle(
        imageBitmap: Bitmap,
        bitmapExtraSize: Int,
        minRecognitionRatio: Float,
        maxRecognitionRatio: Float,
        isDetectUntilMagnetEnabled: Boolean
    ): TelroLorResult {
        val gray = Gray(imageBitmap)
        val card = gray.findCard()
            ?: return TelroLorResult(TelroLorResult.FAIL_TO_LINES_IN_INTERSECTION, -1f)
        val ratio = recognitionRatio(card, imageBitmap.width, bitmapExtraSize)
        if (ratio < minRecognitionRatio) return TelroLorResult(TelroLorResult.CARD_IS_TOO_SMALL, -1f)
        if (ratio > maxRecognitionRatio) return TelroLorResult(TelroLorResult.CARD_IS_TOO_BIG, -1f)
        if (isDetectUntilMagnetEnabled && !gray.hasMagneticStripe(card)) return TelroLorResult()
        val angle = gray.topBorderAngle(card)
        // For example, a slope of 0.2 gives about 11.3°, which fails, and a slope of 0.1 gives
        // about 5.7°, which passes.
        if (abs(angle) > MAX_INCLINE_DEGREES) return TelroLorResult(TelroLorResult.CARD_IS_TOO_INCLINED, angle)
        return TelroLorResult(TelroLorResult.SUCCESS, angle, crop(imageBitmap, card, 0))
    }

    fun isBlurry(imageBitmap: Bitmap, threshold: Int): Boolean {
        val gray = Gray(imageBitmap)
        // Laplacian variance over the whole bitmap, with no card search first.
        return gray.laplacianVariance(Rect(0, 0, gray.width, gray.height)) < threshold
    }

    /**
     * Card width over guide width, where the guide is the bitmap minus the margin on both sides.
     * For example, a 600 px card in a 700 px bitmap with extra 50 gives 600/600 = 1.0. The max(1,
     * ...) keeps a margin of half the width or more from giving a zero or negative divisor.
     */
    private fun recognitionRatio(card: Rect, width: Int, extra: Int): Float =
        card.width().toFloat() / max(1, width - 2 * extra)

    /**
     * Grows the card rect by extra on each side and clips it to the bitmap, so the region handed
     * to createBitmap stays inside it.
     */
    private fun crop(bitmap: Bitmap, card: Rect, extra: Int): Bitmap {
        val left = max(0, card.left - extra)
        val top = max(0, card.top - extra)
        val right = min(bitmap.width, card.right + extra)
        val bottom = min(bitmap.height, card.bottom + extra)
        return Bitmap.createBitmap(bitmap, left, top, right - left, bottom - top)
    }

    /** Luminance (0..255) of every pixel. */
    private class Gray(bitmap: Bitmap) {
        val width = bitmap.width
        val height = bitmap.height
        /**
         * Row-major, one value per pixel, at index y * width + x as at reads it.
         */
        private val lum = IntArray(width * height)

        init {
            val pixels = IntArray(width * height)
            bitmap.getPixels(pixels, 0, width, 0, 0, width, height)
            for (i in pixels.indices) {
                val p = pixels[i]
                // Weighted sum of red, green and blue with weights that add up to 1000, divided by
                // 1000, so white gives 255 and black gives 0.
                lum[i] = ((p shr 16 and 0xFF) * 299 + (p shr 8 and 0xFF) * 587 + (p and 0xFF) * 114) / 1000
            }
        }

        fun at(x: Int, y: Int) = lum[y * width + x]

        /** The card's borders, or null when a border has no clear edge. */
        fun findCard(): Rect? {
            // Each border search needs a neighbour pixel on both sides and a non-empty third of
            // the image, so smaller images give no card.
            if (width < 8 || height < 8) return null
            // The top is searched in the upper third, the bottom in the lower third, and left and
            // right in the outer thirds. For example, a height of 300 searches rows 1..100 and
            // 200..298.
            val top = strongestRow(1, height / 3) ?: return null
            val bottom = strongestRow(height * 2 / 3, height - 2) ?: return null
            val left = strongestColumn(1, width / 3) ?: return null
            val right = strongestColumn(width * 2 / 3, width - 2) ?: return null
            // Rect's right and bottom are exclusive, so the +1 keeps the bottom edge row and right
            // edge column inside the card.
            return Rect(left, top, right + 1, bottom + 1)
        }

        /**
         * Scores each row by the mean absolute difference between the rows above and below it,
         * sampled over the middle half of the width. Returns the best row, or null when its score
         * is under MIN_EDGE_STRENGTH.
         */
        private fun strongestRow(from: Int, to: Int): Int? {
            var best = -1
            var bestStrength = 0.0
            for (y in from..to) {
                var sum = 0L
                for (x in width / 4 until width * 3 / 4) sum += abs(at(x, y + 1) - at(x, y - 1))
                val strength = sum.toDouble() / (width / 2)
                // The strict comparison keeps the first row on ties.
                if (strength > bestStrength) { bestStrength = strength; best = y }
            }
            return best.takeIf { bestStrength >= MIN_EDGE_STRENGTH }
        }

        /**
         * Same as strongestRow with rows and columns swapped, sampling the middle half of the
         * height.
         */
        private fun strongestColumn(from: Int, to: Int): Int? {
            var best = -1
            var bestStrength = 0.0
            for (x in from..to) {
                var sum = 0L
                for (y in height / 4 until height * 3 / 4) sum += abs(at(x + 1, y) - at(x - 1, y))
                val strength = sum.toDouble() / (height / 2)
                if (strength > bestStrength) { bestStrength = strength; best = x }
            }
            return best.takeIf { bestStrength >= MIN_EDGE_STRENGTH }
        }

        /** Slope of the top border in degrees, from a least-squares line through its edge points. */
        fun topBorderAngle(card: Rect): Float {
            // Looks for each point within card.height()/8 rows of the found top border, and at
            // least 2 rows.
            val band = max(2, card.height() / 8)
            var n = 0; var sx = 0.0; var sy = 0.0; var sxx = 0.0; var sxy = 0.0
            // Gives about 40 sample columns across the card; for example, a 400 px card samples
            // every 10th column.
            val step = max(1, card.width() / 40)
            var x = card.left + 1
            while (x < card.right - 1) {
                var bestY = -1
                var bestChange = 0
                // Clamped so that y - 1 and y + 1 stay inside the image.
                for (y in max(1, card.top - band)..min(height - 2, card.top + band)) {
                    val change = abs(at(x, y + 1) - at(x, y - 1))
                    if (change > bestChange) { bestChange = change; bestY = y }
                }
                // A column whose strongest change is under MIN_EDGE_STRENGTH adds no point.
                if (bestY >= 0 && bestChange >= MIN_EDGE_STRENGTH) {
                    n++; sx += x; sy += bestY; sxx += x.toDouble() * x; sxy += x.toDouble() * bestY
                }
                x += step
            }
            // The least-squares slope is (nΣxy − ΣxΣy) / (nΣx² − (Σx)²). Fewer than two points
            // give 0°.
            val denominator = n * sxx - sx * sx
            if (n < 2 || denominator == 0.0) return 0f
            val slope = (n * sxy - sx * sy) / denominator
            // Image y grows downward, so a positive angle means the top border falls toward the
            // right.
            return Math.toDegrees(atan(slope)).toFloat()
        }

        /** A dark band across the card, as tall as a magnetic stripe, in its upper half. */
        fun hasMagneticStripe(card: Rect): Boolean {
            // Mean luminance of each card row, from top to bottom.
            val rows = DoubleArray(card.height()) { i ->
                var sum = 0L
                for (x in card.left until card.right) sum += at(x, card.top + i)
                sum.toDouble() / max(1, card.width())
            }
            // The darkness test is relative to this card-wide average, not to a fixed level.
            val mean = rows.average()
            var run = 0
            var longest = 0
            // Only the upper half of the rows is scanned for the longest run of dark rows.
            for (i in 0 until rows.size / 2) {
                run = if (rows[i] < mean * STRIPE_DARKNESS) run + 1 else 0
                longest = max(longest, run)
            }
            // For example, with a mean of 150 a row must be under 75 to count, and a 200-row card
            // needs a run of at least 16 such rows.
            return longest >= card.height() * STRIPE_MIN_HEIGHT
        }

        /** Variance of the 4-neighbour Laplacian over the rect. */
        fun laplacianVariance(rect: Rect): Double {
            // Running totals let the variance come out in one pass, as the mean of the squares
            // minus the square of the mean.
            var n = 0L
            var sum = 0.0
            var sumSquares = 0.0
            // The bounds skip the image's outermost pixels so that every neighbour exists.
            for (y in max(1, rect.top) until min(height - 1, rect.bottom)) {
                for (x in max(1, rect.left) until min(width - 1, rect.right)) {
                    // The 4-neighbour Laplacian is zero on flat areas and large across sharp
                    // edges, so a blurred image gives a small variance.
                    val l = (at(x - 1, y) + at(x + 1, y) + at(x, y - 1) + at(x, y + 1) - 4 * at(x, y)).toDouble()
                    sum += l; sumSquares += l * l; n++
                }
            }
            // An area with no inner pixels gives 0, which detectCard and isBlurry treat as blurred
            // for any positive threshold.
            if (n == 0L) return 0.0
            val m = sum / n
            return sumSquares / n - m * m
        }
    }
}
