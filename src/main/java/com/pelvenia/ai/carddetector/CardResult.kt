package com.pelvenia.ai.carddetector

import android.graphics.Bitmap
import androidx.annotation.Keep

@Keep
class CardResult {

    /**
     * Empty result: FAILED, blur variance 0.0 and no bitmap.
     */
    constructor() : this(FAILED, 0.0, null)

    @Keep
    constructor(resultCode: Int, blurVariance: Double, bitmap: Bitmap? = null) {
        this.resultCode = resultCode
        this.blurVariance = blurVariance
        this.bitmap = bitmap
    }

    // Return code for internal state.
    val resultCode: Int

    val blurVariance: Double

    val bitmap: Bitmap?

    @Keep
    companion object {
        // A separate code set from TelroLorResult: 2 means CARD_IS_TOO_BLURRED here but
        // CARD_IS_TOO_SMALL there.
        const val SUCCESS = 0
        const val FAILED = 1
        const val CARD_IS_TOO_BLURRED = 2
    }
}
