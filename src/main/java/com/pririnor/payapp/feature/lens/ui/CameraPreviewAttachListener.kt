/*
 * Sizes the camera preview to cover the screen and inserts it once the anchor view is attached,
 * storing on the CameraHelper which axis overflows and by how many preview pixels.
 */
package com.pririnor.payapp.feature.lens.ui

import android.view.Gravity
import android.view.TextureView
import android.view.View
import android.widget.FrameLayout
import app.display.SupportedResolution
import kotlin.math.abs
import kotlin.math.roundToInt

// Camera preview 에 올라간 TextureView 메트릭을 계산하고 삽입
class CameraPreviewAttachListener(
    private val anchorView: View,
    private val fragment: MpmCameraFragment,
    private val resolution: SupportedResolution,
    private val helper: CameraHelper,
    private val previewView: TextureView
) : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(view: View) {
        // Removed first so this one-shot setup runs only on the first attach.
        anchorView.removeOnAttachStateChangeListener(this)

        // 노치가 있으면 safe inset, 없으면 시스템 윈도우 inset 을 사용
        val insets = view.rootWindowInsets
        val topPadding = insets.displayCutout?.safeInsetTop ?: insets.systemWindowInsetTop
        val screenWidth = fragment.resources.displayMetrics.widthPixels
        val screenHeight = fragment.resources.displayMetrics.heightPixels + topPadding
        val longScreenSide = maxOf(screenWidth, screenHeight).toFloat()
        val shortScreenSide = minOf(screenWidth, screenHeight).toFloat()
        val longPreviewSide = maxOf(resolution.width, resolution.height).toFloat()
        val shortPreviewSide = minOf(resolution.width, resolution.height).toFloat()
        val screenRatio = longScreenSide / shortScreenSide
        val previewRatio = longPreviewSide / shortPreviewSide
        // E.g. screen 1080x2340 (inset included) and resolution 1920x1080: scale = max(2340/1920,
        // 1080/1080) = 1.21875, so the fitted size is 1316.25x2340.
        val fittingScale = maxOf(longScreenSide / resolution.width, shortScreenSide / resolution.height)
        val fittedWidth = shortPreviewSide * fittingScale
        val fittedHeight = longPreviewSide * fittingScale

        // In that example 2.17 is not below 1.78, so isMirrored is false and cropOffset = |1080 -
        // 1316.25| / 2 / 1.21875 ≈ 97, the horizontal overflow on each side in preview pixels.
        helper.isMirrored = screenRatio < previewRatio
        helper.cropOffset = (
            if (helper.isMirrored) {
                abs((screenHeight - fittedHeight) / 2f / fittingScale).roundToInt()
            } else {
                abs((screenWidth - fittedWidth) / 2f / fittingScale).roundToInt()
            }
        )

        // Index 0 places the preview behind the other children, and the float sizes are truncated,
        // e.g. to 1316.
        fragment.getBinding.rootView.addView(
            previewView,
            0,
            FrameLayout.LayoutParams(fittedWidth.toInt(), fittedHeight.toInt()).apply {
                gravity = Gravity.CENTER
            }
        )
    }

    override fun onViewDetachedFromWindow(view: View) = Unit
}
