/*
 * Bundles the camera with the frame analyzer and the focus controller so scanning can be stopped,
 * started or retargeted as one unit. Each method forwards the same action to both the analyzer and
 * the focus controller.
 */
package com.pririnor.welritec.recognize.creditcard.controller

import android.graphics.RectF
import androidx.camera.core.Camera

internal class CardScanComponents(
    val camera: Camera,
    val cardInfoAnalyzer: CardInfoAnalyzer,
    val cardFrameFocusController: CardFrameFocusController,
) {

    fun stopScanning() {
        cardInfoAnalyzer.pause()
        cardFrameFocusController.stopAutoFocusing()
    }

    fun startScanning() {
        cardInfoAnalyzer.resume()
        cardFrameFocusController.startAutoFocusing()
    }

    fun setFocusArea(rectF: RectF) {
        cardInfoAnalyzer.updateFrameRect(rectF)
        cardFrameFocusController.onTouched(rectF)
    }
}
