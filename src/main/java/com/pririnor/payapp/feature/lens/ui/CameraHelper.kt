/*
 * Runs a Camera2 camera that feeds both a TextureView preview and a YUV ImageReader, and hands
 * each frame, cropped and converted to a Bitmap, to a registered callback while recognition is on.
 * The constructor binds the TextureView. selectCamera must run before the texture becomes
 * available, because onAvailableCamera reads selectedPreview. Once the texture is ready,
 * onAvailableCamera creates the preview surface and starts executePlaying if requestPlay was
 * called earlier. executePlaying opens the device, builds the reader and the session on the
 * background handler thread, and starts a repeating preview request. Each change of state is
 * forwarded to listener through coroutineScope, and stop tears everything down, including the
 * handler thread.
 */
package com.pririnor.payapp.feature.lens.ui

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.ImageFormat
import android.graphics.SurfaceTexture
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CameraManager
import android.hardware.camera2.CaptureRequest
import android.media.ImageReader
import android.os.Handler
import android.os.HandlerThread
import android.view.Surface
import android.view.TextureView
import app.display.ResultState
import app.display.SupportedResolution
import logging.Logger
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlin.math.abs
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * The constructor's textureView is not stored directly; init passes it to bindTextureView, which
 * sets the lateinit field below.
 */
class CameraHelper(
    textureView: TextureView,
    private val context: Context,
    private val coroutineScope: CoroutineScope,
) {
    private lateinit var textureView: TextureView

    private val cameraManager by lazy { context.getSystemService(Context.CAMERA_SERVICE) as CameraManager }
    /**
     * The thread starts when the object is built and is quit only by stop, which never recreates
     * it.
     */
    private val handlerThread = HandlerThread(HANDLER_THREAD_TAG).apply { start() }
    /**
     * Device callbacks, session callbacks and imageListener all run on this looper, not on the
     * caller's thread.
     */
    private val backgroundHandler = Handler(handlerThread.looper)

    private var cameraDevice: CameraDevice? = null
    /**
     * cameraId and cameraCharacteristics are set only by selectCamera. If executePlaying runs
     * without it, the access throws inside runCatching and ends in stop plus an Error state.
     */
    private lateinit var cameraId: String
    private lateinit var cameraCharacteristics: CameraCharacteristics

    // TextureView Preview
    private var previewSurface: Surface? = null
    /**
     * releasePreviewSurface releases previewSurface only while this flag is true.
     */
    var isPreviewReady = false

    // ImageReader Output
    private var imageReader: ImageReader? = null
    private var imageReaderSurface: Surface? = null

    private var captureSession: CameraCaptureSession? = null
    /**
     * Set by requestPlay and never reset, so every later texture availability also starts
     * playback.
     */
    private var playRequested = false

    /**
     * selectCamera sets both fields to the same size. Both getters throw if selectCamera never ran
     * or if no size matched, because minByOrNull returns null on an empty set.
     */
    private var _selectedPreview: SupportedResolution? = null
    private var _selectedAnalysis: SupportedResolution? = null
    val selectedPreview: SupportedResolution
        get() = _selectedPreview!!
    val selectedAnalysis: SupportedResolution
        get() = _selectedAnalysis!!
    private lateinit var previewResolutions: Set<SupportedResolution>
    private lateinit var outputResolutions: Set<SupportedResolution>

    var isMirrored = false
    /**
     * Pixels cut from the left when mirrored, otherwise from the top. For example, with a 1280x720
     * frame and an offset of 100, a mirrored frame gives 1180x720 starting at x=100, and an
     * unmirrored one gives 1280x620 starting at y=100. An offset that is negative or not smaller
     * than that dimension makes createBitmap throw.
     */
    var cropOffset = 0

    // sync state
    var state: ResultState = ResultState.Loading
        /**
         * Each assignment launches its own coroutine, so listener is notified asynchronously on
         * coroutineScope's dispatcher rather than inside the setter.
         */
        private set(value) {
            field = value

            when (value) {
                is ResultState.Loading -> coroutineScope.launch { listener?.onCaptureStart() }
                is ResultState.Done -> coroutineScope.launch { listener?.onCaptureEnd() }
                is ResultState.Idle -> coroutineScope.launch { listener?.onCaptureStop() }
                is ResultState.Error -> coroutineScope.launch { listener?.onError(value.throwable) }
            }
        }

    var listener: ScanCallback? = null
    private var bitmapCallback: ((Bitmap) -> Unit) = {}
    var isRecognizeEnabled = true
        private set
    private val bitmapConverter = ImageToBitmapConverter()

    /**
     * acquireLatestImage skips older queued frames and returns null when none is waiting. In that
     * case nothing runs.
     */
    private val imageListener = ImageReader.OnImageAvailableListener { reader ->
        reader?.acquireLatestImage()?.let { image ->
            val raw = bitmapConverter.toBitmap(image)
            val cropped = if (isMirrored) {
                Bitmap.createBitmap(raw, cropOffset, 0, image.width - cropOffset, image.height)
            } else {
                Bitmap.createBitmap(raw, 0, cropOffset, image.width, image.height - cropOffset)
            }

            raw.recycle()

            // Frames are still acquired, converted and closed while recognition is off; only the
            // callback is skipped.
            if (isRecognizeEnabled) bitmapCallback(cropped)

            // Closing returns the buffer to the reader, which holds at most MAX_IMAGES at a time.
            image.close()
        }
    }

    private val surfaceTextureListener = object : TextureView.SurfaceTextureListener {
        // This is the only trigger for building the preview surface and, if requested, starting
        // playback.
        override fun onSurfaceTextureAvailable(surfaceTexture: SurfaceTexture, width: Int, height: Int) {
            onAvailableCamera()
        }

        override fun onSurfaceTextureSizeChanged(
            surfaceTexture: SurfaceTexture,
            width: Int,
            height: Int
        ) {
            // Surface size changed - no action needed
        }

        // Returning true lets the TextureView release the SurfaceTexture itself.
        override fun onSurfaceTextureDestroyed(surfaceTexture: SurfaceTexture): Boolean {
            return true
        }

        override fun onSurfaceTextureUpdated(surfaceTexture: SurfaceTexture) {
            // Surface updated - no action needed
        }
    }

    init {
        bindTextureView(textureView)
    }

    private fun onAvailableCamera() {
        val logger = Logger

        logger.d("onAvailableCamera:")
        val surfaceTexture = textureView.surfaceTexture
        previewSurface = Surface(surfaceTexture)
        isPreviewReady = true

        // Throws if selectCamera has not run yet.
        logger.d("preview resolution: $selectedPreview")
        // Sizing the texture buffer to the selected resolution makes the camera's preview stream
        // match the analysis stream.
        surfaceTexture?.setDefaultBufferSize(selectedPreview.width, selectedPreview.height)
        // Done notifies onCaptureEnd. A successful executePlaying later moves the state to Idle.
        state = ResultState.Done

        if (playRequested) executePlaying()
    }

    @Throws(CameraAccessException::class)
    @SuppressLint("MissingPermission")
    private suspend fun openCamera2(cameraId: String, cameraHandler: Handler): CameraDevice =
        suspendCancellableCoroutine { cont ->
            cameraManager.openCamera(
                cameraId, DeviceStateCallback(cont, this@CameraHelper, cameraId), cameraHandler
            )
        }

    @Throws(CameraAccessException::class)
    fun selectCamera(cameraId: String = DEFAULT_CAMERA_ID) {
        // Intersects the YUV sizes with the SurfaceTexture sizes, then picks the size with the
        // smallest summed distance from 1280x720. For example, 1280x720 scores 0, 960x720 scores
        // 320 and 1920x1080 scores 1000. On a tie, the first size in iteration order wins. A
        // missing stream configuration map throws through the !!.
        cameraManager.getCameraCharacteristics(cameraId).let { characteristics ->
            val cameraConfig = characteristics
                .get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP)!!
            val outputSizes =
                cameraConfig.getOutputSizes(ImageFormat.YUV_420_888)
                    .map { SupportedResolution(it.width, it.height) }
            outputResolutions = outputSizes.toSet()

            val previewSizes = cameraConfig.getOutputSizes(SurfaceTexture::class.java)
                .map { SupportedResolution(it.width, it.height) }

            // Keeps only the sizes the camera can deliver to both the preview and the reader.
            previewResolutions = previewSizes.filter { it in outputResolutions }.toSet()

            // Pick the resolution closest to the preferred preview size
            _selectedAnalysis = previewResolutions.minByOrNull { size ->
                abs(size.width - PREVIEW_WIDTH) + abs(size.height - PREVIEW_HEIGHT)
            }
            _selectedPreview = _selectedAnalysis

            this.cameraId = cameraId
            this.cameraCharacteristics = characteristics
        }
    }

    fun stop() {
        Logger.d("stop:")

        // The session is closed before its device and the reader after it. Each field is nulled so
        // a repeated stop does nothing further.
        captureSession?.close()
        captureSession = null
        cameraDevice?.close()
        cameraDevice = null
        imageReader?.close()
        imageReader = null
        imageReaderSurface = null
        clearSurfaceTextureListener()
        releasePreviewSurface()
        backgroundHandler.removeCallbacksAndMessages(null)
        // After quitSafely the looper no longer accepts new messages, so this object's handler is
        // unusable afterwards.
        handlerThread.quitSafely()
    }

    private fun releasePreviewSurface() {
        // Guarded by isPreviewReady so that only a surface created by onAvailableCamera is
        // released.
        previewSurface?.let { if (isPreviewReady) it.release() }
        previewSurface = null
        isPreviewReady = false
    }

    private fun clearSurfaceTextureListener() {
        textureView.surfaceTextureListener = null
    }

    fun setOnBitmapListener(listener: (Bitmap) -> Unit) {
        bitmapCallback = listener
    }

    fun bindTextureView(textureView: TextureView) {
        this.textureView = textureView
        textureView.let {
            clearSurfaceTextureListener()
            releasePreviewSurface()
            it.surfaceTextureListener = surfaceTextureListener
        }
    }

    /**
     * Only sets a flag; onAvailableCamera acts on it when the texture becomes available.
     */
    fun requestPlay() {
        playRequested = true
    }

    /**
     * Uses non-cancellable suspendCoroutine. SessionStateCallback resumes it exactly once, with
     * the session or with an exception.
     */
    private suspend fun createCaptureSession(
        cameraDevice: CameraDevice, targets: List<Surface>, handler: Handler? = null
    ): CameraCaptureSession = suspendCoroutine { cont ->
        cameraDevice.createCaptureSession(
            targets,
            SessionStateCallback(cont, cameraDevice),
            handler
        )
    }

    fun disableRecognize() {
        this.isRecognizeEnabled = false
        Logger.d("disableRecognize: $isRecognizeEnabled")
    }

    fun enableRecognize() {
        this.isRecognizeEnabled = true
        Logger.d("enableRecognize: $isRecognizeEnabled")
    }

    /** A frame's code is handled only while recognition is on. */
    fun isReady(): Boolean = isRecognizeEnabled

    /**
     * These are aliases for turning recognition off and on.
     */
    fun pauseScanning() = disableRecognize()

    fun resumeScanning() = enableRecognize()

    /**
     * Returns the launched Job. Any exception in the block, including one from a missing
     * selectCamera, is caught by runCatching rather than reaching the scope.
     */
    internal fun executePlaying() = coroutineScope.launch {
        runCatching {
            cameraDevice = openCamera2(cameraId, backgroundHandler)

            Logger.d("open Camera ${selectedAnalysis.width} x ${selectedAnalysis.height}")
            // The reader uses the same size as the preview, since selectCamera sets both to one
            // value.
            imageReader = ImageReader.newInstance(
                selectedAnalysis.width,
                selectedAnalysis.height,
                ImageFormat.YUV_420_888,
                MAX_IMAGES
            )
            imageReaderSurface = imageReader?.surface
            imageReader?.setOnImageAvailableListener(imageListener, backgroundHandler)

            // The preview surface is included only if the texture was already available. Otherwise
            // the session streams to the reader alone.
            val targets = mutableListOf<Surface>().apply {
                previewSurface?.let { add(it) }
                imageReaderSurface?.let { add(it) }
                    ?: Logger.w("No imageReader surface for analysis")
            }

            cameraDevice?.let {
                captureSession = createCaptureSession(
                    it, targets, backgroundHandler
                )
            }
            cameraDevice?.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW)
                ?.apply {
                    set(
                        CaptureRequest.CONTROL_AF_MODE,
                        CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE
                    )
                    // Every target added to the request is also a session output, as Camera2
                    // requires.
                    targets.forEach { addTarget(it) }
                }
                ?.let {
                    // No capture callback is passed; frames reach the app only through
                    // imageListener.
                    captureSession?.setRepeatingRequest(
                        it.build(),
                        null,
                        backgroundHandler
                    )
                }
        }.onSuccess {
            // Idle notifies onCaptureStop on the listener.
            state = ResultState.Idle
        }.onFailure {
            // stop also quits the handler thread, so a failed start cannot be retried on this
            // instance.
            stop()
            state = ResultState.Error(it)
        }
    }

    class DeviceStateCallback(
        private val continuation: CancellableContinuation<CameraDevice>,
        private val helper: CameraHelper,
        private val cameraId: String,
    ) : CameraDevice.StateCallback() {
        override fun onOpened(device: CameraDevice) = continuation.resume(device)

        override fun onDisconnected(device: CameraDevice) {
            // The device is kept so that stop() closes it. A pending open is resumed with an error.
            helper.cameraDevice = device
            Logger.w("Camera $cameraId has been disconnected")
            if (continuation.isActive) {
                continuation.resumeWithException(RuntimeException("Camera $cameraId has been disconnected"))
            }
        }

        /**
         * Maps Camera2 error codes to short texts. Any other code is reported as Unknown.
         */
        override fun onError(device: CameraDevice, error: Int) {
            val message = when (error) {
                ERROR_CAMERA_DEVICE -> "Fatal (device)"
                ERROR_CAMERA_DISABLED -> "Device policy"
                ERROR_CAMERA_IN_USE -> "Camera in use"
                ERROR_CAMERA_SERVICE -> "Fatal (service)"
                ERROR_MAX_CAMERAS_IN_USE -> "Maximum cameras in use"
                else -> "Unknown"
            }

            val exc = RuntimeException("Camera $cameraId error: ($error) $message")
            Logger.e(exc)
            // The device is closed here, and the reference kept in this callback is not stored in
            // cameraDevice.
            device.close()
            // If the open has already completed, the error is only logged and the device closed;
            // no exception reaches the caller.
            if (continuation.isActive) continuation.resumeWithException(exc)
        }
    }

    class SessionStateCallback(
        private val continuation: Continuation<CameraCaptureSession>,
        private val device: CameraDevice
    ) : CameraCaptureSession.StateCallback() {
        override fun onConfigured(session: CameraCaptureSession) = continuation.resume(session)
        override fun onConfigureFailed(session: CameraCaptureSession) {
            val exc = RuntimeException("Camera ${device.id} session configuration failed")
            Logger.e(exc)
            continuation.resumeWithException(exc)
        }
    }

    companion object {
        const val HANDLER_THREAD_TAG = "TAG_CAMERA_HANDLER_THREAD"

        const val DEFAULT_CAMERA_ID = "0"
        /**
         * The most images the reader lets the app hold at once.
         */
        const val MAX_IMAGES = 3

        /**
         * These are the target dimensions that selectCamera measures candidate sizes against.
         */
        const val PREVIEW_WIDTH = 1280
        const val PREVIEW_HEIGHT = 720
    }
}
