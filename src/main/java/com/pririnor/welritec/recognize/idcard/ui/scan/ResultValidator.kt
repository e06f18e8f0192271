/*
 * Checks card-detection results over a sliding window of the last ten samples and picks which
 * captured frame to return. validate() records each result and throws a reason-specific exception
 * for a failed frame. It also throws while fewer than ten samples exist or when under half of them
 * succeeded, and otherwise returns the sharpest successful frame since the last reset(). The kept
 * frame is recycled when it is replaced or on reset().
 */
package com.pririnor.welritec.recognize.idcard.ui.scan

import ai.pelvenia.vision.card.detect.result.CardResult
import ai.pelvenia.vision.card.detect.result.Code
import android.graphics.Bitmap
import com.pririnor.welritec.recognize.creditcard.exception.CardNotFoundException
import com.pririnor.welritec.recognize.idcard.ui.InsufficientSampleCountException
import com.pririnor.welritec.recognize.idcard.ui.InsufficientSuccessSampleCountException
import com.pririnor.welritec.recognize.creditcard.exception.TooBlurryException
import com.pririnor.welritec.recognize.creditcard.exception.TooGlareException
import com.pririnor.welritec.recognize.creditcard.exception.TooShakyException

internal class ResultValidator {
    companion object {
        private const val REQUIRED_SAMPLES = 10
        private const val MAX_SAMPLES = REQUIRED_SAMPLES
        private const val SUCCESS_RATIO = 0.5f
    }

    private val results = ArrayList<CardResult>(10)
    /**
     * Highest blurVariance among successful frames so far; starting at 0 lets the first success
     * with any non-negative variance become the best frame.
     */
    private var bestBlurVariance = 0f
    private var bestImage: Bitmap? = null

    fun reset() {
        results.clear()
        clearBestImage()
    }

    private fun clearBestImage() {
        bestBlurVariance = 0f
        bestImage?.recycle()
        bestImage = null
    }

    private fun addResult(result: CardResult, image: Bitmap) {
        // Drops the oldest entry once ten are held, so the success ratio always covers the most
        // recent ten results.
        if (results.size >= MAX_SAMPLES) {
            results.removeAt(0)
        }

        results.add(result)

        // With >=, a later frame of equal variance replaces the earlier one, and the earlier
        // bitmap is recycled by clearBestImage.
        if (result.code == Code.SUCCESS && result.additionalInfo.blurVariance >= bestBlurVariance) {
            clearBestImage()
            bestBlurVariance = result.additionalInfo.blurVariance
            bestImage = image
        }
    }

    fun validate(result: CardResult, image: Bitmap): Bitmap {
        addResult(result, image)

        if (result.code != Code.SUCCESS) {
            when {
                result.additionalInfo.isBlurryImage -> throw TooBlurryException()
                result.additionalInfo.isGlareDetected -> throw TooGlareException()
                result.additionalInfo.isShakyCamera -> throw TooShakyException()
                else -> throw CardNotFoundException()
            }
        }

        if (results.size < REQUIRED_SAMPLES) {
            throw InsufficientSampleCountException()
        }


        val successCount = results.count { it.code == Code.SUCCESS }
        // With 10 samples and 4 successes, 4/10 = 0.4 < 0.5 and the call throws; 5 successes gives
        // exactly 0.5 and passes.
        if (successCount.toFloat() / results.size < SUCCESS_RATIO) {
            throw InsufficientSuccessSampleCountException()
        }

        return bestImage ?: image
    }
}
