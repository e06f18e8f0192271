package com.pelvenia.ai.carddetector

import androidx.annotation.Keep
import app.telrolor.TelroLorSmoother
import app.telrolor.CardDetectorConfig
import com.pelvenia.ai.common.VisionImage
import com.pelvenia.ai.carddetector.internal.detector.CardDetector as InternalCardDetector

@Keep
class CardDetector private constructor(options: CardDetectorOptions) {

    /**
     * Inside the run blocks below, options resolves to the receiver's member, since the
     * constructor parameter is not a property.
     */
    private val cardShapeCore = CardDetectorConfig(options)
    private val telroLorCore = TelroLorSmoother(options)

    /**
     * blurThreshold defaults to 100, the same default as isBlurryImage.
     */
    fun detectCard(
        visionImage: VisionImage,
        blurThreshold: Int = 100
    ): CardResult {
        return cardShapeCore.run {
            InternalCardDetector.detectCard(
                visionImage.bitmap,
                visionImage.bitmapExtraSize,
                options.resultBitmapExtraSize,
                options.minRecognitionRatio,
                options.maxRecognitionRatio,
                options.isDetectUntilMagnetEnabled,
                blurThreshold
            )
        }
    }

    /**
     * Returns nothing; the outcome is handled by telroLorCore, whose listener is set by
     * setTelroLorListener.
     */
    fun detectTelroLor(visionImage: VisionImage) {
        telroLorCore.run {
            val telroLorResult = InternalCardDetector.detectAngle(
                imageBitmap = visionImage.bitmap,
                bitmapExtraSize = visionImage.bitmapExtraSize,
                minRecognitionRatio = options.minRecognitionRatio,
                maxRecognitionRatio = options.maxRecognitionRatio,
                isDetectUntilMagnetEnabled = options.isDetectUntilMagnetEnabled
            )

            // Only successful angles are smoothed; failures skip smoothing.
            if (telroLorResult.resultCode == TelroLorResult.SUCCESS) {
                emitSmoothedAngle(telroLorResult)
            } else {
                checkRepeatedErrorCode(telroLorResult)
            }
        }
    }

    /**
     * Method to detect blurry image bitmap
     *
     * @param visionImage Image to determine whether it's blurry or not.
     * @param threshold Threshold to determine whether image is blurry or not.
     * @return [Boolean] if image is blurry or not.
     */
    fun isBlurryImage(
        visionImage: VisionImage,
        threshold: Int = 100
    ): Boolean {
        return InternalCardDetector.isBlurry(visionImage.bitmap, threshold)
    }

    /**
     * Replaces any listener set earlier.
     */
    fun setTelroLorListener(listener: TelroLorListener) {
        telroLorCore.listener = listener
    }

    @Keep
    companion object {

        /**
         * Create CardDetector object to use.
         *
         * @param options CardDetectorOptions to create CardDetector
         */
        @JvmStatic
        @JvmOverloads
        fun getInstance(options: CardDetectorOptions = CardDetectorOptions.Builder().build()): CardDetector {
            // Each call builds a new detector with its own cores; no instance is shared.
            return CardDetector(options)
        }
    }
}
