/*
 * Runs a CameraX session that shows the camera feed in the view finder and passes frames to a card
 * analyzer on one background thread, then turns each analyzer state into a session state for the
 * listener. prepareExecutor must run before startCamera, which throws otherwise. startCamera picks
 * one aspect ratio and reads one rotation, applies both to the preview and analysis use cases,
 * binds them, and keeps the camera, analyzer and focus controller together in cameraSession. The
 * torch, focus and scanning calls all go through cameraSession, so before startCamera they do
 * nothing, and enableTorch returns false. release shuts down the executor, so prepareExecutor is
 * needed again before the next start.
 */
package com.pririnor.welritec.recognize.creditcard.controller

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
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

class CameraSessionController(
    private val windowMetrics: Rect,
    private val viewFinder: PreviewView,
    private val scanPreviewView: ImageView,
    private val cameraProvider: ProcessCameraProvider,
    private val cameraSelector: CameraSelector,
    private val sessionStateListener: (SessionState) -> Unit
) {
    /**
     * Holds state across analyzer callbacks, so each analyzer state is mapped with the bitmap
     * captured on earlier calls in mind.
     */
    private val stateMapper = SessionStateMapper(viewFinder)

    sealed interface SessionState {
        object Scanning : SessionState

        data class Recognized(
            val cardNumber: String,
            val expireDate: String,
            val preview: Bitmap?
        ) : SessionState

        object Idle : SessionState
    }

    /**
     * Null until prepareExecutor runs, and null again after release.
     */
    private var cameraExecutor: ExecutorService? = null
    private var cameraSession: CardScanComponents? = null

    fun prepareExecutor() {
        cameraExecutor = Executors.newSingleThreadExecutor()
    }

    fun startCamera(lifecycleOwner: LifecycleOwner) {
        // Drops any earlier binding, so a second startCamera replaces the preview and analysis use
        // cases instead of adding to them.
        cameraProvider.unbindAll()

        // The local copy shadows the field and fails fast if prepareExecutor was never called or
        // release has run since.
        val cameraExecutor = cameraExecutor
            ?: throw IllegalStateException("CameraExecutor has not been prepared.")

        // The same rotation goes to both use cases, so preview and analysis frames share one
        // orientation.
        val rotation = viewFinder.display.rotation

        val aspectRatio = computeAspectRatio()

        val preview = createPreview(rotation, aspectRatio)

        val cardInfoAnalyzer = createCardInfoAnalyzer()
        val imageAnalysisUseCase = createImageAnalysis(
            outputRotation = rotation,
            aspectRatio = aspectRatio,
            imageAnalyzer = cardInfoAnalyzer,
            cameraExecutor = cameraExecutor
        )

        val camera = cameraProvider.bindToLifecycle(
            lifecycleOwner, cameraSelector, preview, imageAnalysisUseCase
        )

        val focusController = CardFrameFocusController(lifecycleOwner, viewFinder, camera)

        cameraSession = CardScanComponents(
            camera,
            cardInfoAnalyzer,
            focusController
        )
    }

    // Picks whichever of 4:3 and 16:9 lies closest to the window's proportions.
    private fun computeAspectRatio(): Int {
        // max over min makes the ratio the same in portrait and landscape. For example, 1080x2400
        // gives 2.22, which is 0.44 from 16:9 and 0.89 from 4:3, so 16:9 wins, while 1536x2048
        // gives exactly 4:3.
        val previewRatio =
            max(windowMetrics.width(), windowMetrics.height()).toDouble() / min(
                windowMetrics.width(),
                windowMetrics.height()
            )

        // A tie goes to 4:3 because of the <=.
        return if (abs(previewRatio - RATIO_4_3) <= abs(previewRatio - RATIO_16_9)) {
            AspectRatio.RATIO_4_3
        } else {
            AspectRatio.RATIO_16_9
        }
    }

    private fun createPreview(
        rotation: Int,
        aspectRatio: Int
    ): Preview {
        val preview = Preview.Builder().apply {
            setTargetAspectRatio(aspectRatio)
            setTargetRotation(rotation)
        }.build()

        preview.setSurfaceProvider(viewFinder.surfaceProvider)

        return preview
    }

    private fun createImageAnalysis(
        outputRotation: Int,
        aspectRatio: Int,
        imageAnalyzer: CardInfoAnalyzer,
        cameraExecutor: ExecutorService
    ): ImageAnalysis {
        // KEEP_ONLY_LATEST drops frames that arrive while the analyzer is busy, so it always works
        // on the newest frame instead of a growing backlog.
        val imageAnalysisUseCase = ImageAnalysis.Builder()
            .setTargetAspectRatio(aspectRatio)
            .setTargetRotation(outputRotation)
            .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
            .build()

        // The single-thread executor means analyze calls never overlap.
        imageAnalysisUseCase.setAnalyzer(cameraExecutor, imageAnalyzer)

        return imageAnalysisUseCase
    }

    private fun createCardInfoAnalyzer() = CardInfoAnalyzer(
        frameView = viewFinder,
        debugPreviewView = scanPreviewView,
        isMirrored = false,
    ) { analyzingState ->
        handleCardInfoAnalyzerCallbacks(analyzingState)
    }

    private fun handleCardInfoAnalyzerCallbacks(
        analyzingState: CardInfoAnalyzer.AnalyzingState
    ) {
        val state = stateMapper.mapState(analyzingState)
        sessionStateListener(state)
    }

    /**
     * The mapping depends on order. Capturing grabs the current view finder bitmap and emits Idle.
     * A Recognized that comes right after it carries that bitmap, while a Recognized with no
     * Capturing before it carries null.
     */
    private class SessionStateMapper(private val previewView: PreviewView) {
        private var state: SessionState = SessionState.Scanning
        private var lastPreview: Bitmap? = null

        // The preview bitmap is grabbed while capturing and dropped on any other state.
        fun mapState(analyzingState: CardInfoAnalyzer.AnalyzingState): SessionState {
            if (analyzingState == CardInfoAnalyzer.AnalyzingState.Capturing) {
                // Repeated Capturing states overwrite the bitmap, so only the latest grab is kept.
                lastPreview = previewView.bitmap
            }

            this.state = analyzingState.toSessionState(lastPreview)

            if (analyzingState != CardInfoAnalyzer.AnalyzingState.Capturing) {
                lastPreview = null
            }

            return this.state
        }

        /**
         * Called from release so the next session does not get a stale bitmap.
         */
        fun reset() {
            state = SessionState.Scanning
            lastPreview = null
        }

        /**
         * Searching maps to Scanning and Capturing to Idle. Only Recognized uses the preview
         * argument.
         */
        private fun CardInfoAnalyzer.AnalyzingState.toSessionState(preview: Bitmap? = null): SessionState =
            when (this) {
                CardInfoAnalyzer.AnalyzingState.Searching -> SessionState.Scanning
                CardInfoAnalyzer.AnalyzingState.Capturing -> SessionState.Idle
                is CardInfoAnalyzer.AnalyzingState.Recognized -> SessionState.Recognized(
                    this.cardNumber,
                    this.expireDate,
                    preview
                )
            }
    }

    /**
     * This does not clear cameraSession, so torch and focus calls still reach the last bound
     * camera after release.
     */
    fun release() {
        cameraSession?.stopScanning()
        cameraExecutor?.shutdown()
        cameraExecutor = null

        stateMapper.reset()
    }

    fun startAutoFocus() {
        cameraSession?.startScanning()
    }

    fun stopAutoFocus() {
        cameraSession?.stopScanning()
    }

    /**
     * Returns false when there is no session or the camera lacks a flash unit. True means the
     * torch request was sent, not that the torch has already changed.
     */
    fun enableTorch(enable: Boolean): Boolean {
        cameraSession?.camera?.let {
            val hasFlashUnit = it.cameraInfo.hasFlashUnit()
            if (!hasFlashUnit) return false

            it.cameraControl.enableTorch(enable)
            return true
        }

        return false
    }

    fun setFocusArea(rectF: RectF) {
        cameraSession?.setFocusArea(rectF)
    }

    companion object {
        private const val RATIO_4_3 = 4.0 / 3.0
        private const val RATIO_16_9 = 16.0 / 9.0

        /**
         * Lets callers check for a camera before building a CameraSelector for this controller.
         */
        fun hasFrontCamera(cameraProvider: ProcessCameraProvider): Boolean {
            return cameraProvider.hasCamera(CameraSelector.DEFAULT_FRONT_CAMERA)
        }

        fun hasBackCamera(cameraProvider: ProcessCameraProvider): Boolean {
            return cameraProvider.hasCamera(CameraSelector.DEFAULT_BACK_CAMERA)
        }
    }
}
