/*
 * Shows the cropped camera frame in an image view for debugging and keeps the view hidden until it
 * is enabled. Image updates are posted to the main looper.
 */
package com.pririnor.welritec.recognize.creditcard.controller

import ai.pelvenia.vision.image.PelveniaVisionImage
import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView

internal class DebugPreviewController(
    private val previewView: ImageView
) {

    private val handler = Handler(Looper.getMainLooper())
    private var enabled = false

    init {
        previewView.visibility = if (enabled) View.VISIBLE else View.GONE
    }

    fun showPreview(visionImage: PelveniaVisionImage, cropRect: Rect) {
        // When the preview is disabled, frames are dropped before any crop is made.
        if (!enabled) return
        handler.post {
            previewView.setImageBitmap(visionImage.crop(cropRect))
        }
    }

    fun setPreviewEnabled(enable: Boolean) {
        enabled = enable
        previewView.visibility = if (enabled) View.VISIBLE else View.GONE
    }
}
