package com.naver.ads.video.player

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView

/**
 * An [ImageView] (the player's thumbnail) that takes the same [TransformOption] as the player's
 * texture view, so the image sits where the video frame does.
 */
internal class TransformImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ImageView(context, attrs, defStyleAttr) {

    private var transformOption: TransformOption? = null

    fun setTransform(transformOption: TransformOption?) {
        this.transformOption = transformOption
        applyTransform()
    }

    private fun applyTransform() {
        // Like the texture view: the matrix is built from the view's size, and a null option
        // removes the transform.
        animationMatrix = transformOption?.createMatrix(width, height)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        applyTransform()
    }
}
