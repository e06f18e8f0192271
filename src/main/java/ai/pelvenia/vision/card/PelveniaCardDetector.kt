/*
 * Runs card detection through the shared Core object: creating a detector resets Core with clear,
 * and detectCard unpacks a DetectCardOption into positional arguments for Core.detect, together
 * with the image source and crop rectangle, and returns Core's CardResult unchanged.
 */
package ai.pelvenia.vision.card

import ai.pelvenia.vision.card.detect.Core
import ai.pelvenia.vision.card.detect.result.CardResult
import ai.pelvenia.vision.image.PelveniaVisionImage
import android.graphics.Rect
import co0.k_2

@Suppress("LongParameterList")
class PelveniaCardDetector {
    /**
     * Every new instance clears Core, and Core is reached statically, so this also resets state
     * that any other detector built on Core relies on.
     */
    init {
        clear()
    }

    /**
     * Can also be called directly to reset Core between detection runs.
     */
    fun clear() = Core.clear()

    /**
     * 신분증을 검출합니다.
     */
    @k_2
    fun detectCard(
        image: PelveniaVisionImage,
        cropRect: Rect,
        option: DetectCardOption,
    ): CardResult =
        Core.detect(
            image.source,
            cropRect,
            option.cardRatio,
            option.targetAngle,
            option.angleOffset,
            option.minimumSize,
            option.checkSideDetected,
            option.checkTransformedCard,
            option.checkCameraShaky,
            option.checkImageBlurry,
            option.blurThreshold,
            option.checkImageDark,
            option.darkThreshold,
            option.checkGlareDetected,
            option.glarePercentage,
            option.checkBlurVariance,
        )
}
