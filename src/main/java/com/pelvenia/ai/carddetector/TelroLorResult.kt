/*
 * Holds one angle-detection outcome: a status code from the companion constants, the angle and an
 * optional bitmap; CardDetector emits it only on SUCCESS.
 */
package com.pelvenia.ai.carddetector

import android.graphics.Bitmap
import androidx.annotation.Keep

@Keep
class TelroLorResult {

    /**
     * The no-argument form gives FAILED, angle -1 and no bitmap.
     */
    constructor() : this(FAILED, -1.0f, null)

    @Keep
    constructor(resultCode: Int, angle: Float, bitmap: Bitmap? = null) {
        this.resultCode = resultCode
        this.angle = angle
        this.bitmap = bitmap
    }

    // Return code for internal state.
    val resultCode: Int
    val angle: Float

    val bitmap: Bitmap?

    @Keep
    companion object {
        const val SUCCESS = 0
        const val FAILED = 1
        const val CARD_IS_TOO_SMALL = 2
        const val CARD_IS_TOO_BIG = 3
        const val CARD_IS_TOO_INCLINED = 4
        const val FAIL_TO_LINES_IN_INTERSECTION = 5
        const val CARD_IS_TOO_BLURRED = 6
    }
}
