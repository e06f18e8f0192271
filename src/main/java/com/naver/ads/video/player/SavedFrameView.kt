/*
 * Shows a still copy of a ResizableTextureView's current frame, drawn with that view's transform,
 * and hides itself while it holds no frame; setting frame updates the image and the visibility
 * together.
 */
package com.naver.ads.video.player

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.widget.ImageView

internal class SavedFrameView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ImageView(context, attrs, defStyleAttr) {
    init {
        // MATRIX draws the bitmap with the image matrix set in captureFrame.
        scaleType = ScaleType.MATRIX
    }

    var frame: Bitmap? = null
        set(value) {
            field = value
            setImageBitmap(value)
            visibility = if (value != null) VISIBLE else GONE
        }

    fun captureFrame(textureView: ResizableTextureView) {
        frame = textureView.bitmap
        // The texture view's transform is copied so that the still lines up with the transformed
        // video image.
        imageMatrix = textureView.getTransform(null)
    }

    fun clearFrame() {
        frame = null
    }
}
