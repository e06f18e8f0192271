package com.pelvenia.ai.carddetector

import androidx.annotation.Keep

@Keep
class CardDetectorOptions private constructor(
    val minRecognitionRatio: Float,
    val maxRecognitionRatio: Float,
    val resultBitmapExtraSize: Int,
    val isDetectUntilMagnetEnabled: Boolean
) {

    /**
     * Builder for CardDetectorOptions.
     *
     * @property minRecognitionRatio to set minimum ratio of card's shape which will be recognized.
     * @property maxRecognitionRatio to set maximum ratio of card's shape which will be recognized.
     * @property resultBitmapExtraSize to set additional amplitude to detected card from the border.
     * @property isDetectUntilMagnetEnabled to set whether should CardDetector detect until it find magenets.
     */
    @Keep
    class Builder {
        /**
         * These public fields can be assigned directly, which skips the require checks in the
         * setters.
         */
        @JvmField
        var minRecognitionRatio = DEFAULT_MIN_RECOGNITION_RATIO
        @JvmField
        var maxRecognitionRatio = DEFAULT_MAX_RECOGNITION_RATIO
        @JvmField
        var resultBitmapExtraSize: Int = 0
        @JvmField
        var isDetectUntilMagnetEnabled = false

        /**
         * Copies the current values, so the builder can be changed or reused afterwards.
         */
        fun build(): CardDetectorOptions {
            return CardDetectorOptions(
                minRecognitionRatio = minRecognitionRatio,
                maxRecognitionRatio = maxRecognitionRatio,
                resultBitmapExtraSize = resultBitmapExtraSize,
                isDetectUntilMagnetEnabled = isDetectUntilMagnetEnabled
            )
        }

        fun setMinRecognitionRatio(minRecognitionRatio: Float): Builder {
            // Accepts 0.5 or more; the value is not compared with maxRecognitionRatio.
            require(minRecognitionRatio >= 0.5f) { "The minimum recognition ratio should be over 0.5f" }
            this.minRecognitionRatio = minRecognitionRatio
            return this
        }

        fun setMaxRecognitionRatio(maxRecognitionRatio: Float): Builder {
            // Accepts 1.0 or less, with no lower bound here.
            require(maxRecognitionRatio <= 1f) { "The maximum recognition ratio should be less than 1.0f" }
            this.maxRecognitionRatio = maxRecognitionRatio
            return this
        }

        /**
         * Not validated; a negative value is passed through unchanged.
         */
        fun setResultBitmapExtraSize(resultBitmapExtraSize: Int): Builder {
            this.resultBitmapExtraSize = resultBitmapExtraSize
            return this
        }

        fun setDetectUntilMagnet(isEnabled: Boolean): Builder {
            this.isDetectUntilMagnetEnabled = isEnabled
            return this
        }
    }

    companion object {
        /**
         * Defaults satisfy the setter bounds: 0.6 is at least 0.5, and 1.0 is at most 1.0.
         */
        const val DEFAULT_MIN_RECOGNITION_RATIO = 0.6f
        const val DEFAULT_MAX_RECOGNITION_RATIO = 1f
    }
}
