/*
 * A camera screen for capturing an ID card, which runs live card detection and hands the final
 * image to a caller-registered callback. onCreate reads the transaction id and registry key from
 * the arguments. onViewCreated measures the crop area after the first layout and adds the picture
 * listener. onActivityCreated wires the buttons and asks for camera permission, and onResume
 * rechecks permission and starts the camera once. Each preview frame goes to the card detector,
 * one frame at a time, and the outcome toggles the focus indicator. A taken picture is shown for
 * confirmation, and confirming crops, scales, rotates and encodes it before calling the
 * CaptureCallback stored in SharedCallbackRegistry, which is then removed.
 */
package com.naver.android.techfinlib.capture

import android.content.Context
import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.ImageFormat
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver

import com.pelvenia.ai.carddetector.CardDetector
import com.pelvenia.ai.carddetector.CardDetectorOptions
import com.pelvenia.ai.common.VisionImage
import com.pelvenia.ai.common.VisionImageCropMetadata
import com.pelvenia.ai.common.VisionImageMetadata
import com.naver.android.techfinlib.BaseFragment
import com.naver.android.techfinlib.PermissionManager
import com.naver.android.techfinlib.R
import com.naver.android.techfinlib.bitmapToBase64
import com.naver.android.techfinlib.cropBitmap
import com.naver.android.techfinlib.rotate
import com.naver.android.techfinlib.runOnFragmentUiThreadSafely
import com.naver.android.techfinlib.scaleBitmap
import com.naver.android.techfinlib.urlEncodeSafely
import com.naver.android.techfinlib.utils.SharedCallbackRegistry
import com.naver.android.techfinlib.widget.TechfinAlertDialog

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

import java.util.LinkedList
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

import com.jakewharton.rxbinding2.view.RxView

import com.otaliastudios.cameraview.frame.Frame
import com.otaliastudios.cameraview.CameraListener
import ui.binding2.FrameBinding

internal class IdCardCaptureFragment : BaseFragment(), View.OnClickListener {

    /**
     * Bundle keys that callers must set; checkArgs reads both in onCreate.
     */
    companion object {
        const val transactionIdArgKey = "param_transaction_id"
        const val cachedCallbackKeyArgKey = "param_cached_callback_key"
    }

    /**
     * Passed back unchanged in every onCaptureFinished call; it becomes empty when the argument is
     * absent.
     */
    private lateinit var transactionId: String
    /**
     * Key under which the caller stored its CaptureCallback in SharedCallbackRegistry.callbacks.
     */
    private lateinit var cachedCallbackKey: String

    /**
     * Non-null only between onCreateView and onDestroyView; requireBinding depends on this.
     */
    private var binding: FrameBinding?=null
    private val TAG = "IdCardCaptureFragment"
    /**
     * Built once per fragment with these options and shared by every frame detection.
     */
    private val cardDetector = CardDetector.getInstance(
        CardDetectorOptions.Builder()
            .setResultBitmapExtraSize(0)
            .setMinRecognitionRatio(0.89f)
            .setMaxRecognitionRatio(1.0f)
            .build()
    )
    /**
     * Guard so only one frame is analysed at a time; frames that arrive while it is true are
     * dropped.
     */
    private val isDetecting = AtomicBoolean(false)
    private val frameTimestamps = LinkedList<Long>()
    /**
     * Holds the throttled click subscriptions, which are cleared in onDestroyView.
     */
    private val disposables = CompositeDisposable()
    /**
     * Computed from cameraView and topFrame after the first layout and applied to every frame sent
     * to the detector.
     */
    private lateinit var landscapeCardCropMetadata: VisionImageCropMetadata
    /**
     * Keeps startCamera from adding a second frame processor when both the permission callback and
     * onResume try to start it; reset when the view is destroyed.
     */
    private var cameraStarted = false
    /**
     * The last picture taken; going back to preview keeps it until the next picture replaces it.
     */
    private var resultBitmap: Bitmap? = null
    /**
     * Preview shows the camera controls; Result hides them and shows the captured image overlay.
     */
    enum class ViewType {
        Preview, Result
    }

    override var backClickCode: String = "idcard.back"

    /**
     * The getter always returns an empty string, whatever is assigned.
     */
    override var titleName: String? = null
        get() = ""



    private fun checkArgs() {
        arguments?.let { args ->
            transactionId = args.getString(transactionIdArgKey, "")
            cachedCallbackKey = args.getString(cachedCallbackKeyArgKey, "")
        }
    }


    /**
     * Dismisses the dialog, then opens this package's app details screen in a new task; onResume
     * rechecks permission when the user comes back.
     */
    private fun openAppSettings(context: Context, di: DialogInterface, i: Int){
        val appSettingIntent = android.content.Intent(
            android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
            android.net.Uri.parse("package:" + context.getPackageName())
        )
        appSettingIntent.addCategory(android.content.Intent.CATEGORY_DEFAULT)
        appSettingIntent.setFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK)
        di.dismiss()
        startActivity(appSettingIntent)
    }


    /**
     * Declining to open settings ends the screen, and the callback gets a failed result.
     */
    private fun onPermissionDialogCancel(di: DialogInterface, i: Int){
        di.dismiss()
        finishWithoutResult()
    }

    /**
     * The switch and confirm buttons use throttleFirst, so only the first tap in each 2 or 3
     * second window acts. A quick double tap on confirm therefore calls finishWithResult once.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        requireBinding().cameraInclude.captureButton.setOnClickListener(this)
        RxView.clicks(requireBinding().cameraInclude.switchButton)
            .throttleFirst(2, TimeUnit.SECONDS)
            .subscribeBy { requireBinding().cameraInclude.cameraView.toggleFacing() }
            .addTo(disposables)
        requireBinding().overlayInclude.closeButton.setOnClickListener(this)
        requireBinding().overlayInclude.leftButton.setOnClickListener(this)
        RxView.clicks(requireBinding().overlayInclude.rightButton)
            .throttleFirst(3, TimeUnit.SECONDS)
            .subscribeBy { finishWithResult() }
            .addTo(disposables)

        requestCameraPermission()
    }


    /**
     * toBitmap decodes asynchronously; a null bitmap is ignored, so the screen stays in preview.
     */
    private fun setupCameraListeners() {
        requireBinding().cameraInclude.cameraView.addCameraListener(object : CameraListener() {
            override fun onPictureTaken(result:com.otaliastudios.cameraview.PictureResult) {
                super.onPictureTaken(result)
                result.toBitmap { bmp ->
                    if ( bmp != null ){
                        onImageCaptured(bmp)
                    }
                }
            }
        })
    }

    /**
     * Stores the picture before switching views, so confirming later has something to deliver.
     */
    private fun onImageCaptured(bitmap: Bitmap) {
        resultBitmap = bitmap
        switchViewType(ViewType.Result)
        requireBinding().overlayInclude.iconImage.setImageBitmap(bitmap)
    }

    private fun switchViewType(viewType: ViewType) {
        when (viewType) {
            IdCardCaptureFragment.ViewType.Preview -> {
                requireBinding().cameraInclude.controlLayout.visibility = View.VISIBLE
                requireBinding().overlayInclude.contentLayout.visibility = View.GONE
            }

            IdCardCaptureFragment.ViewType.Result -> {
                requireBinding().cameraInclude.controlLayout.visibility = View.GONE
                requireBinding().overlayInclude.contentLayout.visibility = View.VISIBLE
            }
        }
    }

    /**
     * The right button is not handled here; its throttled subscription calls finishWithResult.
     */
    override fun onClick(v: View?) {
        if ( v == requireBinding().cameraInclude.captureButton){
            requireBinding().cameraInclude.cameraView.takePicture()
        } else if ( v == requireBinding().overlayInclude.closeButton){
            finishWithoutResult()
        } else if (v == requireBinding().overlayInclude.leftButton) {
            switchViewType(ViewType.Preview)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        checkArgs()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FrameBinding.inflate(inflater, container, false)
        return requireBinding().root
    }

    /**
     * Subscriptions and the camera are released while the binding still exists. cameraStarted is
     * reset so a recreated view starts the camera again, and the binding is nulled last.
     */
    override fun onDestroyView() {
        disposables.clear()
        binding?.cameraInclude?.cameraView?.close()
        binding?.cameraInclude?.cameraView?.destroy()
        cameraStarted = false
        super.onDestroyView()
        binding = null
    }

    /**
     * Runs on every resume, which also covers returning from the settings screen.
     */
    override fun onResume() {
        super.onResume()
        checkPermissionAndStart()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The listener removes itself so the crop metadata is computed once, after layout has
        // given the views real sizes.
        view.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                val cameraView = binding?.cameraInclude?.cameraView
                val overlay = binding?.cameraInclude?.topFrame
                if (cameraView != null && overlay != null) {
                    landscapeCardCropMetadata = VisionImageCropMetadata.from(cameraView, overlay)
                }
            }
        })
        setupCameraListeners()
    }

    /**
     * Skipped while a request is already pending. On grant the camera starts unless it is already
     * running; a denial is handled later by checkPermissionAndStart.
     */
    private fun requestCameraPermission() {
        if (!PermissionManager.isCameraRequestPending(requireContext())) {
            PermissionManager.requestCameraPermission(
                requireActivity(),
                object : PermissionManager.PermissionCallback {
                    override fun onPermissionResult(
                        requestCode: Int,
                        granted: Boolean,
                        permissions: Array<String>
                    ) {
                        if (granted && !cameraStarted) {
                            startCamera()
                        }
                    }
                },
            )
        }
    }

    /**
     * Does nothing while a request is pending. If permission is granted it starts the camera once;
     * otherwise it shows the settings dialog.
     */
    private fun checkPermissionAndStart(){
        if ( !PermissionManager.isCameraRequestPending(requireContext()) ){
            if ( PermissionManager.isCameraGranted(requireContext()) ){
                if ( !cameraStarted ) {
                    startCamera()
                }
            } else {
                val context = context
                if (context != null) {
                    showDialog(context)
                }
            }
        }
    }

    /**
     * Not cancelable, so the user has to choose either settings or cancel.
     */
    private fun showDialog(context: Context){
        TechfinAlertDialog(context)
            .setMessage(R.string.techfinlib_camera_permission_message)
            .setPositiveButton(R.string.techfinlib_settings_) { di, i -> openAppSettings(context, di, i) }
            .setNegativeButton(R.string.techfinlib_cancel_) { di, i -> onPermissionDialogCancel(di, i) }
            .setCancelable(false)
            .show()
    }



    /**
     * Ties the camera to the view lifecycle and adds a processor that receives every preview
     * frame. Callers check cameraStarted first, so only one processor is added.
     */
    private fun startCamera() {
        requireBinding().cameraInclude.cameraView.setLifecycleOwner(viewLifecycleOwner)
        requireBinding().cameraInclude.cameraView.addFrameProcessor { frame: Frame ->
            onFrameReceived(frame)
        }
        cameraStarted = true
    }

    /**
     * compareAndSet lets one frame through: frame A sets the flag, and frame B, arriving before
     * A's detection finishes, sees true and is skipped.
     */
    private fun onFrameReceived(frame: Frame) {
        if (isDetecting.compareAndSet(false, true)) {
            detectCardFromFrame(frame){ isDetecting.set(false) }
        }
    }

    /**
     * The frame bytes are described to the detector as NV21 with the frame's size and rotation.
     * Any exception or null result counts as no card. completeAction runs afterwards to reopen the
     * guard.
     */
    private fun detectCardFromFrame(frame: Frame, completeAction: () -> Unit) {
        val metadata = landscapeCardCropMetadata
        val cardFound = runCatching {
            cardDetector.detectCard(
                VisionImage.fromByteArray(
                    frame.getData(),
                    VisionImageMetadata.Builder()
                    .setRotation(frame.rotationToUser.toRotationIndex())
                    .setWidth(frame.size.width)
                    .setHeight(frame.size.height)
                    .setFormat(ImageFormat.NV21)
                    .build()
                ).withCropMetadata(metadata)
            )
        }.getOrNull() != null
        renderResult(cardFound)
        completeAction()
    }

    // Maps the frame rotation in degrees to the detector's rotation index.
    private fun Int.toRotationIndex(): Int = when (this) {
        90 -> 1
        180 -> 2
        270 -> 3
        else -> 0
    }

    /**
     * Called from the frame processor, so the visibility changes are posted through
     * runOnFragmentUiThreadSafely. A found card shows focusView and hides rightFrame; otherwise
     * the reverse.
     */
    private fun renderResult(found: Boolean) {
        runOnFragmentUiThreadSafely {
            if (found) {
                requireBinding().cameraInclude.focusView.visibility = View.VISIBLE
                requireBinding().cameraInclude.rightFrame.visibility = View.GONE
            } else {
                requireBinding().cameraInclude.focusView.visibility = View.GONE
                requireBinding().cameraInclude.rightFrame.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Throws if called before onCreateView or after onDestroyView.
     */
    private fun requireBinding(): FrameBinding = binding!!


    /**
     * The callback hears the failure before the screen closes.
     */
    private fun finishWithoutResult() {
        cancelCapture()
        callOnBackButton()
    }


    /**
     * The image is delivered before the screen closes, while the binding is still available for
     * createCropMetadata.
     */
    private fun finishWithResult(){
        deliverCapturedImage()
        callOnBackButton()

    }

    /**
     * Reports failure with an empty image, then removes the entry so a later call finds no
     * callback.
     */
    private fun cancelCapture(){
        (SharedCallbackRegistry.callbacks[cachedCallbackKey] as? CaptureCallback)?.onCaptureFinished(transactionId, "", false)
        SharedCallbackRegistry.remove(cachedCallbackKey)
    }

    /**
     * The entry is removed before encoding, so the callback is invoked at most once. Without a
     * picture it reports failure. Otherwise the picture is cropped to the on-screen frame, passed
     * through scaleBitmap(2048), rotated by -90 degrees, saved as JPEG at quality 95,
     * base64-encoded and URL-encoded.
     */
    private fun deliverCapturedImage(){
        val callback = SharedCallbackRegistry.callbacks[cachedCallbackKey] as? CaptureCallback ?: return
        SharedCallbackRegistry.remove(cachedCallbackKey)
        val bitmap = resultBitmap
        if (bitmap == null) {
            callback.onCaptureFinished(transactionId, "", false)
            return
        }
        val metadata = createCropMetadata( bitmap)
        val croppedBitmap = bitmap.cropBitmap(metadata)
        val rotated = croppedBitmap.scaleBitmap(2048).rotate(-90.0f)
        val base64Image = rotated.bitmapToBase64(Bitmap.CompressFormat.JPEG, 95).urlEncodeSafely()
        callback.onCaptureFinished(transactionId, base64Image, true)
    }

    /**
     * Scales topFrame from view to picture pixels and centres it. Example: a 4000x3000 picture and
     * a view 1500 high give a ratio of 2. A 500x300 topFrame then gives about 1428.6x857.1, x ≈
     * 1285.7 and y ≈ 1071.4, and the rect is (1285, 1071, 2714, 1928).
     */
    private fun createCropMetadata(bitmap: Bitmap): VisionImageCropMetadata {
        val picWidth: Int = bitmap.getWidth()
        val picHeight: Int = bitmap.getHeight()
        val cameraWidth: Int = requireBinding().cameraInclude.cameraView.getWidth()
        val cameraHeight: Int = requireBinding().cameraInclude.cameraView.getHeight()
        val widthRatio = picHeight.toFloat() / cameraHeight.toFloat()
        val containterWidth =
            (requireBinding().cameraInclude.topFrame.getWidth() * widthRatio * 1.4285715f)
        val containerHeight =
            (requireBinding().cameraInclude.topFrame.getHeight() * widthRatio * 1.4285715f)
        val x: Float = ((picWidth.toFloat() - containterWidth) * 0.5f)
        val y: Float = ((picHeight.toFloat() - containerHeight) * 0.5f)
        val cropRect = Rect(
            x.toInt(),
            y.toInt(),
            (x + containterWidth).toInt(),
            (y + containerHeight).toInt()
        )
        return VisionImageCropMetadata.from(cropRect)
    }






}
