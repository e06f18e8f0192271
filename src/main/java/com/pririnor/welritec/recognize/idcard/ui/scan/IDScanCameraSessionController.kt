/*
 * Runs one CameraX session for scanning an ID card. bindCamera builds a preview and an image
 * analysis that keeps only the latest frame on a single-thread executor, binds both to the
 * lifecycle, and wraps the camera, analyzer and focus controller in a CameraSessionBundle. The
 * analyzer reports each analyzing state through a callback, and SessionStateProvider turns it into
 * a CameraSessionState that is emitted on a shared flow. createExecutor must run before
 * bindCamera, and it must run again after release, because release shuts the executor down and
 * clears it. Pause, resume and focus calls do nothing while no session is bound.
 */
package com.pririnor.welritec.recognize.idcard.ui.scan

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.Rect
import android.graphics.RectF
import android.widget.ImageView
import androidx.camera.core.AspectRatio
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.lifecycle.LifecycleOwner
import logging.Logger
import com.pririnor.welritec.core.support.SharedFlowFactory
import com.pririnor.welritec.recognize.idcard.data.datasource.recognize.http.IdImageMeta
import com.pririnor.welritec.recognize.idcard.domain.recognize.entity.IdentificationResult
import com.pririnor.welritec.recognize.idcard.domain.recognize.entity.IdConfig
import com.pririnor.welritec.recognize.idcard.exception.IdentificationException
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.flow.asSharedFlow

internal class IDScanCameraSessionController(
    private val idConfig: IdConfig,
    private val useCase: String,
    private val idRecognizer: IdRecognizer,
    private val windowMetrics: Rect,
    private val viewFinder: PreviewView,
    private val scanPreviewView: ImageView,
    private val cameraProvider: ProcessCameraProvider,
    private val cameraSelector: CameraSelector,
) {

    /**
     * States seen by collectors: Searching while a card is being looked for, Captured once
     * recognition starts, and then Recognized or RecognitionInterrupted.
     */
    interface CameraSessionState {
        object Idle : CameraSessionState
        object Searching : CameraSessionState
        object Captured : CameraSessionState
        data class Recognized(
            val identificationResult: IdentificationResult,
            val idImageMeta: IdImageMeta,
            val idImage: ByteArray,
            val preview: Bitmap?,
        ) : CameraSessionState {

            // idImageMeta is not part of equality.
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (javaClass != other?.javaClass) return false

                other as Recognized

                if (identificationResult != other.identificationResult) return false
                // The image is compared by content, because the generated data-class equality
                // would compare the ByteArray by reference.
                if (!idImage.contentEquals(other.idImage)) return false
                if (preview != other.preview) return false

                return true
            }

            /**
             * Mixes the same three fields that equals checks, so equal states also get equal
             * hashes.
             */
            override fun hashCode(): Int {
                var result = identificationResult.hashCode()
                result = 31 * result + idImage.contentHashCode()
                result = 31 * result + (preview?.hashCode() ?: 0)
                return result
            }
        }

        data class RecognitionInterrupted(val cause: Throwable) : CameraSessionState
    }

    /**
     * Maps analyzer states to session states and keeps a copy of the view-finder frame taken when
     * recognition starts, so that the frame can be attached to the following Recognized state.
     */
    private class SessionStateProvider(
        private val previewView: PreviewView,
    ) {

        /**
         * Set on Recognizing and held until the next state that is not Recognizing has been built.
         */
        private var previewBitmap: Bitmap? = null

        var state: CameraSessionState = CameraSessionState.Idle
            private set

        /**
         * Captures or logs before the state is built, so the frame stored on Recognizing is ready
         * for a following Recognized. For example, Recognizing stores a bitmap, then Recognized
         * carries that bitmap as its preview and the reference here is cleared.
         */
        fun updateState(analyzingState: IDScanCameraImageAnalyzer.AnalyzingState): CameraSessionState {
            logAndCapture(analyzingState)
            state = toState(
                analyzingState = analyzingState,
                previewBitmap = previewBitmap
            )
            // The reference is cleared without recycling, because a Recognized state built just
            // above may hold this same bitmap as its preview.
            if (analyzingState != IDScanCameraImageAnalyzer.AnalyzingState.Recognizing) {
                previewBitmap = null
            }
            return state
        }

        /**
         * Called from release; recycles any copy still held, which can only be left between
         * Recognizing and the next state.
         */
        fun reset() {
            state = CameraSessionState.Idle
            recycleBitmap()
        }

        private fun recycleBitmap() {
            previewBitmap?.recycle()
            previewBitmap = null
        }

        private fun toState(
            analyzingState: IDScanCameraImageAnalyzer.AnalyzingState,
            previewBitmap: Bitmap? = null,
        ): CameraSessionState {
            return when (analyzingState) {
                is IDScanCameraImageAnalyzer.AnalyzingState.Idle -> CameraSessionState.Idle
                is IDScanCameraImageAnalyzer.AnalyzingState.Detecting -> CameraSessionState.Searching
                is IDScanCameraImageAnalyzer.AnalyzingState.Recognizing -> CameraSessionState.Captured
                is IDScanCameraImageAnalyzer.AnalyzingState.Recognized -> CameraSessionState.Recognized(
                    identificationResult = analyzingState.identificationResult,
                    idImageMeta = analyzingState.idImageMeta,
                    idImage = analyzingState.idImage,
                    preview = previewBitmap
                )

                is IDScanCameraImageAnalyzer.AnalyzingState.RecognitionFailed -> CameraSessionState.RecognitionInterrupted(
                    cause = analyzingState.unwrap()
                )
            }
        }

        private fun logAndCapture(analyzingState: IDScanCameraImageAnalyzer.AnalyzingState) {
            if (analyzingState is IDScanCameraImageAnalyzer.AnalyzingState.Recognizing) {
                // Recycles a copy left by an earlier Recognizing that no later state consumed.
                recycleBitmap()
                // Bitmap.createBitmap copies the view's current image; if the view has no image,
                // the stored preview is null.
                previewBitmap = previewView.bitmap?.let { Bitmap.createBitmap(it) }
            } else if (analyzingState is IDScanCameraImageAnalyzer.AnalyzingState.RecognitionFailed) {
                val unwrappedException = analyzingState.unwrap()
                // Causes that are not an IdentificationException are logged with the request id
                // "None".
                val requestId = (unwrappedException as? IdentificationException)?.requestId ?: "None"
                Logger.log(
                    "recognize-idcard",
                    "Failed to recognize id card.(requestId = $requestId)\n${unwrappedException.stackTraceToString()}"
                )
            }
        }
    }

    /**
     * Cleared at the start of bindCamera and by release, so it refers only to the most recent
     * binding.
     */
    private var sessionBundle: CameraSessionBundle? = null

    /**
     * bindCamera throws IllegalStateException while this is null.
     */
    private var cameraExecutor: ExecutorService? = null

    private val stateProvider = SessionStateProvider(viewFinder)

    private val stateFlow = SharedFlowFactory.createDropOldestFlow<CameraSessionState>()
    /**
     * Read-only view of the flow; handleCardInfoAnalyzerCallbacks is its only emitter.
     */
    val state = stateFlow.asSharedFlow()

    fun createExecutor() {
        cameraExecutor = Executors.newSingleThreadExecutor()
    }

    fun bindCamera(lifecycleOwner: LifecycleOwner) {
        // Tears down any earlier session first, so a repeated bind replaces the old use cases
        // instead of adding to them.
        cameraProvider.unbindAll()
        sessionBundle?.pause()
        sessionBundle?.stop()
        sessionBundle = null

        val cameraExecutor = checkNotNull(cameraExecutor) {
            "CameraExecutor has not prepared."
        }
        // Preview and analysis are given the same rotation and aspect ratio, so both streams aim
        // at the same framing.
        val rotation = viewFinder.display.rotation
        val aspectRatio = computeAspectRatio()
        val preview = createPreview(rotation = rotation, aspectRatio = aspectRatio)
        val analyzer = createIdCardAnalyzer()
        val imageAnalysis = createImageAnalysis(
            rotation = rotation,
            aspectRatio = aspectRatio,
            analyzer = analyzer,
            cameraExecutor = cameraExecutor
        )
        val camera = cameraProvider.bindToLifecycle(lifecycleOwner, cameraSelector, preview, imageAnalysis)
        // Built after binding because it needs the bound camera.
        val focusController = IDScanCameraAutoFocusController(lifecycleOwner, viewFinder, camera)

        this.sessionBundle = CameraSessionBundle(camera, analyzer, focusController)
    }

    @SuppressLint("RestrictedApi")
    private fun createIdCardAnalyzer(): IDScanCameraImageAnalyzer {
        // A front-facing lens tells the analyzer that its frames are mirrored.
        val isMirrored = cameraSelector.lensFacing == CameraSelector.LENS_FACING_FRONT
        return IDScanCameraImageAnalyzer(
            useCase = useCase,
            idConfig = idConfig,
            idRecognizer = idRecognizer,
            frameView = viewFinder,
            debugPreviewView = scanPreviewView,
            isMirrored = isMirrored,
            listener = ::handleCardInfoAnalyzerCallbacks
        )
    }

    private fun createImageAnalysis(
        rotation: Int,
        aspectRatio: Int,
        analyzer: IDScanCameraImageAnalyzer,
        cameraExecutor: ExecutorService,
    ): ImageAnalysis {
        // With KEEP_ONLY_LATEST, frames that arrive while the analyzer is busy are dropped and
        // only the newest is delivered.
        val imageAnalysis = ImageAnalysis.Builder()
            .setTargetAspectRatio(aspectRatio)
            .setTargetRotation(rotation)
            .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
            .build()
        imageAnalysis.setAnalyzer(cameraExecutor, analyzer)
        return imageAnalysis
    }

    private fun createPreview(rotation: Int, aspectRatio: Int) =
        Preview.Builder()
            .setTargetAspectRatio(aspectRatio)
            .setTargetRotation(rotation)
            .build().also { preview ->
                preview.setSurfaceProvider(viewFinder.surfaceProvider)
            }

    /**
     * After unbinding and stopping, the state is reset to Idle, but that Idle is not emitted on
     * the flow.
     */
    fun release() {
        cameraProvider.unbindAll()
        sessionBundle?.pause()
        sessionBundle?.stop()
        sessionBundle = null
        cameraExecutor?.shutdown()
        cameraExecutor = null
        stateProvider.reset()
    }

    /**
     * Chooses whichever of 4:3 and 16:9 is closer to the window's long-to-short ratio, and a tie
     * goes to 4:3. For example, 2400x1080 gives 2.22, which is 0.44 from 16:9 and 0.89 from 4:3,
     * so the result is 16:9.
     */
    private fun computeAspectRatio(): Int {
        val screenAspectRatio = windowMetrics.let { metrics ->
            max(metrics.width(), metrics.height()).toDouble() / min(
                metrics.width(),
                metrics.height()
            )
        }

        val distanceRatioTo4By3 = abs(screenAspectRatio - RATIO_4_3)
        val distanceRatioTo16By9 = abs(screenAspectRatio - RATIO_16_9)
        return if (distanceRatioTo16By9 >= distanceRatioTo4By3) {
            AspectRatio.RATIO_4_3
        } else {
            AspectRatio.RATIO_16_9
        }
    }

    private fun handleCardInfoAnalyzerCallbacks(analyzingState: IDScanCameraImageAnalyzer.AnalyzingState) {
        // The state is updated before it is emitted, so the provider's state matches the last
        // value offered to the flow; the result of tryEmit is ignored.
        val newState = stateProvider.updateState(analyzingState)

        stateFlow.tryEmit(newState)
    }

    fun pauseScanning() {
        sessionBundle?.pause()
    }

    fun resumeScanning() {
        sessionBundle?.resume()
    }

    /**
     * Returns true only when a session is bound and its camera has a flash unit; the torch request
     * is not awaited.
     */
    fun enableTorch(enable: Boolean): Boolean {
        sessionBundle?.let {
            val hasFlashUnit = it.camera.cameraInfo.hasFlashUnit()
            return if (hasFlashUnit) {
                it.camera.cameraControl.enableTorch(enable)
                true
            } else false
        }

        return false
    }

    fun setFocusArea(rectF: RectF) {
        sessionBundle?.setFocusArea(rectF)
    }

    companion object {
        private const val RATIO_4_3 = 4.0 / 3.0
        private const val RATIO_16_9 = 16.0 / 9.0

        /**
         * Lets callers check that a lens exists before building a selector for it.
         */
        fun hasFrontCamera(cameraProvider: ProcessCameraProvider): Boolean {
            return cameraProvider.hasCamera(CameraSelector.DEFAULT_FRONT_CAMERA)
        }

        fun hasBackCamera(cameraProvider: ProcessCameraProvider): Boolean {
            return cameraProvider.hasCamera(CameraSelector.DEFAULT_BACK_CAMERA)
        }
    }
}
