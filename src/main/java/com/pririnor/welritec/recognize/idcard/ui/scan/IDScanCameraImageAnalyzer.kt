package com.pririnor.welritec.recognize.idcard.ui.scan

import ai.pelvenia.vision.card.PelveniaCardDetector
import ai.pelvenia.vision.card.DetectCardOption
import ai.pelvenia.vision.card.detect.result.CardResult
import ai.pelvenia.vision.image.PelveniaVisionImage
import ai.pelvenia.vision.image.extension.visionImage
import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.Rect
import android.graphics.RectF
import android.util.Size
import android.widget.ImageView
import androidx.annotation.WorkerThread
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import androidx.camera.view.PreviewView
import app.idcard.support.IdImageHelper
import app.idcard.support.MaskRectCalculator
import logging.Logger
import com.pririnor.welritec.core.support.DensityConverter
import com.pririnor.welritec.recognize.idcard.data.datasource.recognize.http.IdImageMeta
import com.pririnor.welritec.recognize.idcard.domain.recognize.entity.IdentificationResult
import com.pririnor.welritec.recognize.idcard.domain.recognize.entity.IdConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Runs as a CameraX frame analyzer for ID card scanning. Each frame is converted to a vision image
 * and a mask crop is computed. At most one detection and recognition job runs at a time. Progress
 * is reported to listener as AnalyzingState values, and only when the state changes.
 */
class IDScanCameraImageAnalyzer(
    private val useCase: String,
    private val idConfig: IdConfig,
    private val idRecognizer: IdRecognizer,
    frameView: PreviewView,
    debugPreviewView: ImageView,
    private var isMirrored: Boolean,
    var listener: (state: AnalyzingState) -> Unit
) : ImageAnalysis.Analyzer {

    /**
     * States are emitted in the order Idle or Detecting, then Recognizing, then either Recognized
     * or RecognitionFailed. A frame with no accepted card shape emits Idle.
     */
    sealed interface AnalyzingState {
        object Idle : AnalyzingState
        object Detecting : AnalyzingState
        object Recognizing : AnalyzingState
        data class Recognized(
            val identificationResult: IdentificationResult,
            val idImageMeta: IdImageMeta,
            val idImage: ByteArray
        ) : AnalyzingState {
            /**
             * Compares idImage by content, not by reference. Without this override, two results
             * with equal bytes would differ, and setState would notify the listener again.
             */
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (javaClass != other?.javaClass) return false
                other as Recognized
                if (identificationResult != other.identificationResult) return false
                if (idImageMeta != other.idImageMeta) return false
                if (!idImage.contentEquals(other.idImage)) return false
                return true
            }

            /**
             * Uses contentHashCode so the hash agrees with the content-based equals above.
             */
            override fun hashCode(): Int {
                var result = identificationResult.hashCode()
                result = 31 * result + idImageMeta.hashCode()
                result = 31 * result + idImage.contentHashCode()
                return result
            }
        }

        data class RecognitionFailed(val cause: Throwable) : AnalyzingState {
            fun unwrap(): Throwable = cause
        }
    }

    /**
     * Mask corner radius of 10dp converted to pixels for this context's density, passed to the
     * mask calculation on every frame.
     */
    private val cornerRadius =
        DensityConverter.dpToPx(frameView.context, 10f)
    /**
     * True while a launched job is running. It gates both new launches in analyze and reuse of
     * nv21Buffer in toVisionImage.
     */
    private val analyzing = AtomicBoolean(false)
    /**
     * Last state passed to setState, used only to suppress repeated notifications.
     */
    private var state: AnalyzingState = AnalyzingState.Idle
    private var paused = false
    /**
     * analyze returns early once this reference is cleared by clear() or its view is collected.
     */
    private val previewView = WeakReference(frameView)
    private val debugPreview = DebugPreviewController(debugPreviewView)
    private val shapeChecker = ResultValidator()
    private var previewRect: RectF = RectF()

    private val cardDetector: PelveniaCardDetector by lazy {
        PelveniaCardDetector()
    }

    @SuppressLint("UnsafeOptInUsageError", "RestrictedApi")
    private var analysisScope: CoroutineScope? = null
    /**
     * Creates the scope lazily on Main.immediate, so launched jobs and their setState calls run on
     * the main dispatcher. After clear() drops the scope, the next launch builds a new one.
     */
    private fun getScope(): CoroutineScope {
        return analysisScope ?: CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
            .also { analysisScope = it }
    }

    /**
     * Cancelling the scope cancels any running job, and its completion handler then resets
     * analyzing. The cleared preview reference makes later frames return before any work is done.
     */
    fun clear() {
        Logger.d("========================== IDScanCameraImageAnalyzer clear")
        analysisScope?.cancel()
        analysisScope = null
        previewView.clear()
        cardDetector.clear()
        debugPreview.clear()
        shapeChecker.reset()
        nv21Buffer = null
    }

    private val idImageProcessor = IdImageHelper(idConfig)
    private var nv21Buffer: ByteArray? = null

    @SuppressLint("UnsafeOptInUsageError")
    private fun toVisionImage(image: ImageProxy): PelveniaVisionImage {
        val planes = image.planes
        val buffers = planes.map { it.buffer }
        // Plane 0 is copied first, then plane 2, then plane 1. For example, with sizes 100, 50 and
        // 50, plane 2 fills indices 100 to 149 and plane 1 fills 150 to 199.
        val yBuffer = buffers[0]
        val vBuffer = buffers[1]
        val uBuffer = buffers[2]

        val ySize = yBuffer.remaining()
        val vSize = vBuffer.remaining()
        val uSize = uBuffer.remaining()
        val totalSize = ySize + vSize + uSize

        // The buffer is reused across frames only while the total plane size stays the same and
        // no analysis job is reading it. Otherwise a new array is allocated.
        val nv21 =
            nv21Buffer?.takeIf { it.size == totalSize && !analyzing.get() }
                ?: ByteArray(totalSize).also { nv21Buffer = it }

        // Copy bytes directly into the destination buffer
        yBuffer.get(nv21, 0, ySize)
        uBuffer.get(nv21, ySize, uSize)
        vBuffer.get(nv21, ySize + uSize, vSize)

        return nv21.visionImage {
            format = PelveniaVisionImage.Format.NV21
            val rotation = image.imageInfo.rotationDegrees
            // 90, 180 and 270 map to their rotations. Any other value, including 0, maps to D0.
            this.rotation = (
                when (rotation) {
                    90 -> PelveniaVisionImage.Rotation.D90
                    180 -> PelveniaVisionImage.Rotation.D180
                    270 -> PelveniaVisionImage.Rotation.D270
                    else -> PelveniaVisionImage.Rotation.D0
                }
            )
            width = image.width
            height = image.height
            mirror = isMirrored
        }
    }

    @SuppressLint("UnsafeOptInUsageError")
    @WorkerThread
    override fun analyze(imageProxy: ImageProxy) {
        // use closes the proxy on every exit path, including the early returns below, which leave
        // analyze itself because these lambdas are inline.
        imageProxy.use {
            runCatching {
                // Checked before any conversion, so paused frames cost nothing beyond closing the
                // proxy.
                if (paused) {
                    return
                }
                val adaptedPreviewView = previewView.get() ?: return

                val visionImage = toVisionImage(imageProxy)
                val cropRect = MaskRectCalculator.computeMaskRect(
                    adaptedPreviewView,
                    previewRect,
                    Size(imageProxy.width, imageProxy.height),
                    imageProxy.imageInfo.rotationDegrees,
                    cornerRadius
                )
                // The debug preview is refreshed for every frame, even when a job is busy and the
                // frame is then dropped.
                debugPreview.updatePreview(visionImage, cropRect)

                // If a job is running, this frame is skipped. Because analyzing was already true
                // during toVisionImage, the frame was written into a fresh array, not the one the
                // running job reads.
                if(!analyzing.compareAndSet(false, true)){
                    // analyzing is in progress, ignore
                    return
                }

                // Runs on normal completion, failure or cancellation alike, so the next frame can
                // always start a new job.
                launchAnalyzingProcess(visionImage, cropRect).invokeOnCompletion {
                    analyzing.set(false)
                }
            }.onFailure {
                Logger.w( TAG, "Failed to analyze id card image. $it")
            }
        }
    }

    /**
     * Returns the bitmap produced by shapeChecker.validate from the detector result and the
     * cropped image. Any throwable is logged and turned into null, which the caller reports as
     * Idle.
     */
    private fun detectCardShape(visionImage: PelveniaVisionImage, cropRect: Rect): Bitmap? {
        return try {
            val detectCard = visionImage.crop(cropRect)
            detectCard2(visionImage, cropRect).let { cardResult ->
                shapeChecker.validate(cardResult, detectCard)
            }
        } catch (we: Throwable) {
            Logger.w(TAG, "Failed to analyze id card shape. $we")
            null
        }
    }

    private fun launchAnalyzingProcess(
        visionImage: PelveniaVisionImage, cropRect: Rect
    ): Job {
        return getScope().launch {
            val detectCard: Bitmap? = detectCardShape(visionImage, cropRect)

            // No accepted shape emits Idle. Since setState drops repeats, consecutive empty frames
            // notify only once.
            if (detectCard == null) {
                setState(AnalyzingState.Idle)
                return@launch
            }

            // Detecting and Recognizing are emitted back to back, so listeners see both before
            // recognition starts.
            setState(AnalyzingState.Detecting)
            setState(AnalyzingState.Recognizing)
            try {
                idImageProcessor.getImageMeta().let { imageMeta ->
                    idImageProcessor.compressImage(detectCard).let { imageData ->
                        detectCard.recycle()
                        idRecognizer.recognize(
                            useCase, imageMeta, imageData
                        ).let { tokenResult ->
                            setState(
                                AnalyzingState.Recognized(
                                    tokenResult,
                                    imageMeta,
                                    imageData
                                )
                            )
                        }
                    }
                }
            } catch (we: Throwable) {
                // Every throwable from metadata, compression or recognition becomes
                // RecognitionFailed carrying that cause.
                Logger.w(TAG, "Failed to recognize id card. $we")
                setState(AnalyzingState.RecognitionFailed(we))
            }
        }
    }

    /**
     * Only stops new frames from being analyzed. A job that is already running still completes and
     * reports its state.
     */
    fun pause() {
        paused = true
        shapeChecker.reset()
    }

    fun resume() {
        paused = false
    }

    /**
     * Read during the next frame's conversion, so it takes effect from the following frame.
     */
    fun updateMirrored(isMirrored: Boolean) {
        this.isMirrored = isMirrored
    }

    /**
     * Stored and passed to the mask calculation on each later frame.
     */
    fun updatePreviewRect(rectF: RectF) {
        previewRect = rectF
    }

    private fun detectCard2(
        visionImage: PelveniaVisionImage,
        cropRect: Rect
    ): CardResult {
        // Detection runs on the full image, restricted to cropRect, with quad validation, cutoff
        // adjustment and transposed postprocessing enabled.
        return cardDetector.detectCard(
            visionImage, cropRect,
            DetectCardOption(
                validateQuad = true,
                adjustCutoff = true,
                isTransposedPostprocess = true
            )
        )
    }

    private fun setState(newState: AnalyzingState) {
        // Equality uses each state's equals, so the objects and Recognized results with equal
        // content count as the same state.
        val isSameState = state == newState
        state = newState
        if(!isSameState){
            listener(newState)
        }
    }

    companion object {
        private const val TAG = "recognize-idcard"
    }
}
