/*
 * Holds the bound camera together with its frame analyzer and auto-focus controller, so that
 * pausing, resuming or changing the target area acts on both at once.
 */
package com.pririnor.welritec.recognize.idcard.ui.scan

import android.graphics.RectF
import androidx.camera.core.Camera

internal class CameraSessionBundle(
    val camera: Camera,
    val cardInfoAnalyzer: IDScanCameraImageAnalyzer,
    val cardFrameFocusController: IDScanCameraAutoFocusController
) {
    /**
     * Only clears the analyzer; auto-focus is stopped by pause, which the controller always calls
     * just before this.
     */
    fun stop() {
        cardInfoAnalyzer.clear()
    }

    fun pause() {
        cardInfoAnalyzer.pause()
        cardFrameFocusController.stopAutoFocusing()
    }

    fun resume() {
        cardInfoAnalyzer.resume()
        cardFrameFocusController.startAutoFocusing()
    }

    fun setFocusArea(rectF: RectF) {
        cardInfoAnalyzer.updatePreviewRect(rectF)
        cardFrameFocusController.updateFocusArea(rectF)
    }
}
