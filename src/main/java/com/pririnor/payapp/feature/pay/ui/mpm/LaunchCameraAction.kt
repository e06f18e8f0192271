/*
 * Requests the camera permission and, only when it is granted, builds a TextureView and a
 * CameraHelper for camera "0", picks a preview size and scales the view to cover the screen. If
 * the root view is not yet attached, the scaling is deferred to PrepareCameraAttachListener. It
 * then wires frames to QrCodeBitmapHandler, scanner results to ScannerResultCallback, and stores
 * the helper on the fragment before marking it ready.
 */
package com.pririnor.payapp.feature.pay.ui.mpm

import android.graphics.ImageFormat
import android.graphics.SurfaceTexture
import android.hardware.camera2.CameraCharacteristics
import android.os.Build
import android.view.Gravity
import android.view.TextureView
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import androidx.lifecycle.lifecycleScope
import camera.Resolution
import com.naver.mobilevision.barcode.BarcodeScanner
import com.pririnor.payapp.common.permission.Permission
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.CoroutineScope
import logging.Logger
import util.DensityUtils

/**
 * Requests the camera permission and, once it is granted, sets up the camera preview and the QR code reader.
 */
internal class LaunchCameraAction(private val fragment: MpmCameraFragment) {
  suspend operator fun invoke() {
    // A denied permission makes check throw inside runCatching, and no onFailure handler is
    // attached, so denial skips all setup without an error.
    runCatching {
      val result = fragment.permissionGranter.checkAndRequest(Permission.CAMERA)
      check(result.isGranted) { "the camera permission is not granted.." }
    }
      .onSuccess {
        val textureView = TextureView(fragment.requireContext()).apply { keepScreenOn = true }
        val helper = CameraHelper(
          textureView,
          fragment.requireContext().applicationContext,
          CoroutineScope(fragment.lifecycleScope.coroutineContext + fragment.dispatcherProvider.io)
        ).apply {
          // When recognition is disabled, start() is never called, and the scanner UI is hidden
          // once the lifecycle reaches started. Otherwise start() runs before the camera id and
          // sizes below are assigned.
          if (fragment.disableRecognize) {
            recognizeEnabled = false
            Logger.e("disableRecognize: false")
            fragment.lifecycleScope.launchWhenStarted {
              fragment.binding.barcodeScannerLine.gone()
              fragment.binding.mpmPermissionGuideView.gone()
              fragment.binding.barcodeScannerLine.clearAnimation()
              fragment.binding.barcodeScannerLine.invisible()
              fragment.binding.onFullscreenCode.setOnClickListener { /* no-op */ }
            }
          } else {
            start()
          }
          cameraSetupListener = PrepareCameraCallback(this@LaunchCameraAction.fragment)
          val cameraId = "0"
          val cameraCharacteristics = cameraManager.getCameraCharacteristics(cameraId)
          val map = cameraCharacteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP)!!
          outputResolutions = map.getOutputSizes(ImageFormat.YUV_420_888).map { Resolution(it.width, it.height) }.toSet()
          // Keeps only preview sizes that are also offered for YUV_420_888 output. If nothing
          // overlaps, captureSize becomes null.
          previewResolutions = map.getOutputSizes(SurfaceTexture::class.java).map { Resolution(it.width, it.height) }.filter { outputResolutions.contains(it) }.toSet()
          // Preview size closest to 1280x720
          val captureSize = previewResolutions.minByOrNull { abs(it.width - 1280) + abs(it.height - 720) }
          // The chosen size has the smallest summed distance: an exact 1280x720 scores 0, 1280x960
          // scores 240 and 1920x1080 scores 1000.
          previewSize = captureSize
          this.captureSize = captureSize
          this.cameraId = cameraId
        }
        // This throws if no size was chosen. It runs inside onSuccess, which does not catch, so
        // the exception leaves invoke.
        val previewSize = helper.previewSize!!
        fragment.binding.rootView.apply {
          // rootWindowInsets is only available once the view is attached, so an unattached root
          // waits for the attach callback.
          when (ViewCompat.isAttachedToWindow(this)) {
            true -> {
              val statusBarHeight =
                  if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    rootWindowInsets.displayCutout?.safeInsetTop
                        ?: rootWindowInsets.systemWindowInsetTop
                  } else {
                    rootWindowInsets.systemWindowInsetTop
                  }
              val screenWidth = fragment.resources.displayMetrics.widthPixels
              val screenHeight = fragment.resources.displayMetrics.heightPixels + statusBarHeight
              val screenLongSide = max(screenWidth, screenHeight).toFloat()
              val screenShortSide = min(screenWidth, screenHeight).toFloat()
              val previewWidth = max(previewSize.width, previewSize.height).toFloat()
              val previewHeight = min(previewSize.width, previewSize.height).toFloat()
              // Scale the preview so that it covers the whole screen
              val scale = max(screenLongSide / previewSize.width, screenShortSide / previewSize.height)
              val scaledHeight = previewHeight * scale
              val scaledWidth = previewWidth * scale
              // This is true when the preview's aspect ratio is wider than the screen's, so the
              // offset is then measured along the height.
              val fitHorizontally = screenLongSide / screenShortSide < previewWidth / previewHeight
              helper.fitHorizontally = fitHorizontally
              helper.previewOffset = when (fitHorizontally) {
                true -> DensityUtils.round(abs((screenHeight - scaledWidth) / 2 / scale))
                else -> DensityUtils.round(abs((screenWidth - scaledHeight) / 2 / scale))
              }
              // Index 0 puts the preview beneath the overlay views. Its width is the scaled short
              // side and its height the scaled long side, centered so the overflow is cropped
              // evenly.
              addView(textureView, 0, FrameLayout.LayoutParams(scaledHeight.toInt(), scaledWidth.toInt()).apply { gravity = Gravity.CENTER })
            }
            else -> addOnAttachStateChangeListener(
                    PrepareCameraAttachListener(this, fragment, previewSize, helper, textureView)
            )
          }
        }
        fragment.barcodeRecognition = BarcodeScanner(fragment.requireContext().applicationContext).apply {
          barcodeValueLisener = ScannerResultCallback(fragment)
        }
        helper.onQrRecognized = QrCodeBitmapHandler(fragment)
        fragment.cameraHelper = helper
        Logger.e("camera prepared..")
        if (!fragment.cameraPrepared) {
          fragment.cameraPrepared = true
        }
        // Readiness is set last, after the scanner, the frame handler and the helper are all in
        // place.
        fragment.cameraHelper?.apply { isReady = true }
      }
  }
}
