/*
 * Bridges Kotlin to a native card detector: a frame bitmap, a mask rectangle and per-check flags
 * and thresholds go in, and a CardResult comes back.
 */
package ai.pelvenia.vision.card.detect

import ai.pelvenia.vision.card.detect.result.CardResult
import android.graphics.Bitmap
import android.graphics.Rect

object Core {
    /**
     * Runs once, on first use of Core, so the library is loaded before either external function is
     * called.
     */
    init {
        System.loadLibrary("card-detector")
    }

    external fun detect(
        bitmap: Bitmap,
        maskRect: Rect,
        cardRatio: Float,
        targetAngle: Int,
        angleOffset: Int,
        minimumSize: Float,
        checkSideDetected: Boolean,
        checkTransformedCard: Boolean,
        checkCameraShaky: Boolean,
        checkImageBlurry: Boolean,
        blurThreshold: Float,
        checkImageDark: Boolean,
        darkThreshold: Int,
        checkGlareDetected: Boolean,
        glarePercentage: Float,
        checkBlurVariance: Boolean,
    ): CardResult

    external fun clear()
}
