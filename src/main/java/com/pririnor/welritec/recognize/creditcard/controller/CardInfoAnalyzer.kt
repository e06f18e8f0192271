/*
 * Receives camera frames as an ImageAnalysis analyzer, turns each into an NV21 vision image with a
 * crop rectangle derived from the frame view, and hands it to CcrDetector one detection at a time.
 * The detection flow runs on the IO dispatcher and is collected on the main dispatcher, so state
 * changes and results reach listener on the main thread. Frames arriving while a detection runs
 * are shown in the debug preview and then dropped. Setters change fields that the next analyze
 * call reads.
 */
package com.pririnor.welritec.recognize.creditcard.controller

import ai.pelvenia.vision.ccr.CCRCard
import ai.pelvenia.vision.image.PelveniaVisionImage
import ai.pelvenia.vision.image.extension.visionImage
import android.graphics.Rect
import android.graphics.RectF
import android.util.Size
import android.view.View
import android.widget.ImageView
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import com.pririnor.welritec.core.support.DensityConverter
import crop.CropRectCalculator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import logging.Logger
import java.util.concurrent.atomic.AtomicBoolean

class CardInfoAnalyzer(
    /**
     * 온전한 카드번호 인식을 위해 사용자가 맞추도록 유도할 카드 프레임 뷰.
     */
    private val frameView: View,
    debugPreviewView: ImageView,
    /**
     * 카메라 촬영 결과물을 미러링해야 하는 경우, true
     */
    private var isMirrored: Boolean,
    /**
     * 분석 상태가 바뀌거나 카드를 인식했을 때의 콜백 함수.
     */
    var listener: (AnalyzingState) -> Unit
) : ImageAnalysis.Analyzer {

    sealed interface AnalyzingState {
        object Searching: AnalyzingState
        object Capturing: AnalyzingState

        data class Recognized(
            val cardNumber: String,
            val expireDate: String
        ): AnalyzingState
    }

    /**
     * 카드 프레임 뷰를 기준으로 하는, 인식하고자 하는 카드 프레임의 위치 및 크기.
     */
    private var frameRect: RectF = RectF()

    /**
     * SupervisorJob keeps one failed detection from cancelling the scope, so later frames can
     * still launch.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    /**
     * 16dp converted to pixels for this view's density, passed to CropRectCalculator as the
     * margin.
     */
    private val margin = DensityConverter.dpToPx(frameView.context, 16F)
    var paused: Boolean = false

    private val ccrDetector = CcrDetector()
    private val analyzing = AtomicBoolean(false)
    /**
     * Last state sent to listener; updateState compares against it to skip repeated notifications.
     */
    private var state: AnalyzingState = AnalyzingState.Searching

    private val debugPreview = DebugPreviewController(debugPreviewView)

    override fun analyze(imageProxy: ImageProxy) {
        // use closes the proxy on every path, including the paused return and failures, so CameraX
        // can deliver the next frame.
        imageProxy.use {
            if (paused) return

            runCatching {
                val image = imageProxy.toVisionImage()
                val rect = CropRectCalculator.calculate(
                    frameView,
                    frameRect,
                    Size(imageProxy.width, imageProxy.height),
                    imageProxy.imageInfo.rotationDegrees,
                    margin
                )
                debugPreview.showPreview(image, rect)

                // 이전 분석이 끝난 경우에만 새 분석을 시작한다.
                if (analyzing.compareAndSet(false, true)) {
                    // Completion covers success, failure and cancellation, so the flag is cleared
                    // and later frames can start a new detection.
                    launchAnalyse(image, rect).invokeOnCompletion {
                        analyzing.set(false)
                    }
                }

            }.onFailure {
                Logger.warn(LOGGER_NAME, "Failed to launch analysis. $it")
            }
        }
    }

    fun pause() {
        paused = true
    }

    fun resume() {
        paused = false
    }

    fun updateMirrored(isMirrored: Boolean) {
        this.isMirrored = isMirrored
    }

    fun updateFrameRect(rectF: RectF) {
        frameRect = rectF
    }

    private fun ImageProxy.toVisionImage(): PelveniaVisionImage {
        val buffers = planes.map { it.buffer }
        val (yBuffer, uBuffer, vBuffer) = buffers
        // Fewer than three planes throws here, which runCatching in analyze catches and logs;
        // sizes are read before the get calls below advance the buffer positions.
        val (ySize, uSize, vSize) = buffers.map { it.remaining() }

        // Y, V, U 순서로 이어 붙여 NV21 형식의 바이트 배열을 만든다.
        val nv21 = ByteArray(ySize + uSize + vSize)
        yBuffer.get(nv21, 0, ySize)
        vBuffer.get(nv21, ySize, vSize)
        uBuffer.get(nv21, ySize + vSize, uSize)

        return nv21.visionImage {
            format = PelveniaVisionImage.Format.NV21
            // Any other rotation value, including 0, maps to D0.
            val rotation = when (imageInfo.rotationDegrees) {
                90 -> PelveniaVisionImage.Rotation.D90; 180 -> PelveniaVisionImage.Rotation.D180; 270 -> PelveniaVisionImage.Rotation.D270
                else -> PelveniaVisionImage.Rotation.D0
            }
            this.rotation = rotation
            width = this@toVisionImage.width
            height = this@toVisionImage.height
            // Read per frame, so updateMirrored takes effect from the next converted frame.
            mirror = isMirrored
        }
    }

    private fun launchAnalyse(
        visionImage: PelveniaVisionImage,
        cropRect: Rect
    ) = scope.launch {
        ccrDetector.detect(visionImage, cropRect)
            .flowOn(Dispatchers.IO)
            .collect { result ->
                when (result) {
                    is DetectionState.InProgress -> updateState(result.step)
                    is DetectionState.Success -> {
                        Logger.info(LOGGER_NAME, "Credit card is detected successfully.")
                        onCardDetected(result.cardData)
                    }
                    is DetectionState.Fail -> Logger.warn(LOGGER_NAME, "Failed to detect credit card. ${result.throwable}")
                }
            }
    }

    private fun updateState(step: CcrDetectionStep) {
        val newState = when(step) {
            CcrDetectionStep.SCANNING -> AnalyzingState.Searching
            CcrDetectionStep.RECOGNIZING -> AnalyzingState.Capturing
        }
        // Starting from Searching, steps SCANNING, SCANNING, RECOGNIZING notify only Capturing;
        // after a Recognized result, SCANNING notifies Searching again because state differs.
        if (state == newState) return
        state = newState
        listener(newState)
    }

    private fun onCardDetected(card: CCRCard) {
        val recognized = AnalyzingState.Recognized(
            cardNumber = card.number,
            expireDate = card.expirationDate
        )
        // No equality check here: every success notifies the listener, even for the same card.
        state = recognized
        listener(recognized)
    }

    companion object {
        private val LOGGER_NAME = "recognize-creditcard"
    }
}
