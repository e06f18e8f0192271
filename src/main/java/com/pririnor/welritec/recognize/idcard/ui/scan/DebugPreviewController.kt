/*
 * Shows a cropped region of each camera frame in an ImageView for debugging, only while enabled is
 * true. Updates are posted to the main looper, and each new crop recycles and replaces the
 * previous bitmap. clear() drops pending posts, recycles the last bitmap and releases the view,
 * after which posted crops do nothing.
 */
package com.pririnor.welritec.recognize.idcard.ui.scan

import ai.pelvenia.vision.image.PelveniaVisionImage
import android.graphics.Bitmap
import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import java.lang.ref.WeakReference

internal class DebugPreviewController(previewView: ImageView) {
    private val handler = Handler(Looper.getMainLooper())
    private var previewBitmap: Bitmap? = null
    /**
     * Held weakly so this controller does not keep the view alive; once it is cleared, get()
     * returns null and showCrop returns early.
     */
    private val previewView = WeakReference(previewView)

    var enabled = false
        set(value) {
            field = value
            previewView.get()?.visibility = if (value) View.VISIBLE else View.GONE
        }

    init {
        previewView.visibility = if (enabled) View.VISIBLE else View.GONE
    }

    fun updatePreview(visionImage: PelveniaVisionImage, cropRect: Rect) {
        if (!enabled) {
            return
        }

        handler.post {
            showCrop(visionImage, cropRect)
        }
    }

    fun clear() {
        handler.removeCallbacksAndMessages(null)

        previewBitmap?.recycle()
        previewBitmap = null
        previewView.get()?.setImageBitmap(null)

        previewView.clear()
    }

    private fun showCrop(visionImage: PelveniaVisionImage, cropRect: Rect) {
        val view = previewView.get() ?: return
        previewBitmap?.recycle()

        val bitmap = visionImage.crop(cropRect)
        view.setImageBitmap(bitmap)
        previewBitmap = bitmap
    }
}
