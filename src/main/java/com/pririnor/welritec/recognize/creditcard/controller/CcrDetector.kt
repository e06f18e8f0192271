/*
 * Runs one card-scan attempt per call as a cold flow. It first checks that a card of the expected
 * proportions sits in the crop area and that the frame passes blur, glare and shake checks. It
 * then sends the cropped image to the character recognizer. Progress is emitted as InProgress
 * states, followed by one Success or Fail. Both engines are created lazily and reused across
 * calls.
 */
package com.pririnor.welritec.recognize.creditcard.controller

import ai.pelvenia.vision.card.PelveniaCardDetector
import ai.pelvenia.vision.card.DetectCardOption
import ai.pelvenia.vision.card.detect.result.Code
import ai.pelvenia.vision.ccr.PelveniaCCR
import ai.pelvenia.vision.ccr.ICCRResult
import ai.pelvenia.vision.ccr.internal.core.recognize
import ai.pelvenia.vision.image.PelveniaVisionImage
import apiroute2.PhaseResolver
import android.graphics.Rect
import com.pririnor.welritec.recognize.creditcard.exception.CardNotFoundException
import com.pririnor.welritec.recognize.creditcard.exception.RecognitionException
import com.pririnor.welritec.recognize.creditcard.exception.TooBlurryException
import com.pririnor.welritec.recognize.creditcard.exception.TooGlareException
import com.pririnor.welritec.recognize.creditcard.exception.TooShakyException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal class CcrDetector {
    private val cardDetector: PelveniaCardDetector by lazy { PelveniaCardDetector() }
    private val cardCharacterRecognizer: PelveniaCCR by lazy {
        PelveniaCCR {
            // Uses the resolved base URL with trailing slashes trimmed and "/ccr-api" appended,
            // and falls back to CCR_SERVER_URL when it is null.
            serverPath = PhaseResolver.SERVER_URL?.let { it.trimEnd('/') + "/ccr-api" } ?: CCR_SERVER_URL
        }
    }

    fun detect(visionImage: PelveniaVisionImage, cropRect: Rect): Flow<DetectionState> {
        return detectInternal(visionImage, cropRect)
    }

    /**
     * Any exception below becomes a Fail state instead of ending the flow with an error.
     * Cancellation is rethrown so collection stops normally.
     */
    private fun detectInternal(visionImage: PelveniaVisionImage, cropRect: Rect): Flow<DetectionState> = flow {
        runCatching {
            emit(DetectionState.InProgress(CcrDetectionStep.SCANNING))
            // Detection is given the full image plus the rectangle, while only recognition uses
            // this crop.
            val cropImage = visionImage.crop(cropRect)
            // Portrait crop areas expect the card rotated, so the ratio is inverted
            val aspectRatio = when (cropRect.isLandscape()) {
                true -> {
                    CARD_ASPECT_RATIO
                }
                false -> {
                    1 / CARD_ASPECT_RATIO
                }
            }

            val detectCardOption = DetectCardOption(
                cardRatio = aspectRatio,
                checkImageBlurry = true,
                checkGlareDetected = true,
                checkCameraShaky = true,
            )
            val detectCardResult = cardDetector.detectCard(visionImage, cropRect, detectCardOption)

            // The flags are checked only after a failed detection, in the order blur, glare, then
            // shake, so a blurry frame that also has glare reports as too blurry. Null flags count
            // as unset.
            if (detectCardResult.code != Code.SUCCESS) {
                when {
                    detectCardResult.additionalInfo.isBlurryImage == true -> {
                        throw TooBlurryException()
                    }

                    detectCardResult.additionalInfo.isGlareDetected == true -> {
                        throw TooGlareException()
                    }

                    detectCardResult.additionalInfo.isShakyCamera == true -> {
                        throw TooShakyException()
                    }

                    else -> {
                        throw CardNotFoundException()
                    }
                }
            }

            // A non-success code fails with its name, and a success that carries no card also
            // fails.
            emit(DetectionState.InProgress(CcrDetectionStep.RECOGNIZING))
            val recognizeCardResult = cardCharacterRecognizer.recognize(cropImage)
            val cardData = if (recognizeCardResult.code == ICCRResult.Code.SUCCESS) {
                recognizeCardResult.card ?: throw RecognitionException("card data is null.")
            } else {
                throw RecognitionException(recognizeCardResult.code.name)
            }
            cardData
        }.fold(
            onSuccess = { card -> emit(DetectionState.Success(card)) },
            onFailure = { error -> if (error is CancellationException) throw error else emit(DetectionState.Fail(error)) },
        )
    }

    /**
     * A square rect counts as landscape because of >=.
     */
    private fun Rect.isLandscape() = width() >= height()

    companion object {
        const val CCR_SERVER_URL = "https://ccr.example/ccr-api"
        const val CARD_ASPECT_RATIO = 1.5858f
    }
}
