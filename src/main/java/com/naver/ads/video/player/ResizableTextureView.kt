/*
 * A TextureView that sizes itself in onMeasure from the space its parent offers, a resize mode and
 * a width-to-height aspect ratio, then applies an optional TransformOption matrix to its content
 * after each layout. Changing the ratio or the resize type requests a new layout. Changing the
 * transform option applies its matrix at once, using the current measured size.
 */
package com.naver.ads.video.player

import android.content.Context
import android.graphics.PointF
import android.util.AttributeSet
import android.view.TextureView

/**
 * A resizable [TextureView].
 */
internal class ResizableTextureView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : TextureView(context, attrs, defStyleAttr) {

    /**
     * These are the int values accepted by setResizeType; the source-retained annotation class
     * only groups them.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class ResizeType {
        companion object {
            const val RESIZE_ADAPTIVE = 0
            const val RESIZE_FIT_WIDTH = 1
            const val RESIZE_FIT_HEIGHT = 2
            const val RESIZE_STRETCH = 3
            const val RESIZE_FIT = 4
        }
    }

    /**
     * Anchor values are bit flags that can be combined with or; ANCHOR_CENTER is both centerings
     * together, 16 or 32 = 48.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class AnchorType {
        companion object {
            const val ANCHOR_LEFT = 1
            const val ANCHOR_RIGHT = 2
            const val ANCHOR_TOP = 4
            const val ANCHOR_BOTTOM = 8
            const val ANCHOR_CENTER_VERTICAL = 16
            const val ANCHOR_CENTER_HORIZONTAL = 32
            const val ANCHOR_CENTER = ANCHOR_CENTER_HORIZONTAL or ANCHOR_CENTER_VERTICAL
        }
    }

    companion object {
        /**
         * 16:9 video aspect ratio.
         */
        const val DEFAULT_ASPECT_RATIO = 1.7777778f
    }

    private var resizeType: Int = ResizeType.RESIZE_ADAPTIVE
    private var transformOption: TransformOption? = null
    private var aspectRatio: Float = DEFAULT_ASPECT_RATIO

    private fun applyTransform() {
        // A null option passes a null matrix, which resets the view to the identity transform.
        setTransform(transformOption?.createMatrix(measuredWidth, measuredHeight))
    }

    fun setTransformOption(value: TransformOption?) {
        transformOption = value
        applyTransform()
    }

    /**
     * Builds a TransformOption from target size, translation and anchor and applies it immediately
     * through setTransformOption.
     */
    fun configureTransform(
        anchorType: Int = AnchorType.ANCHOR_CENTER,
        targetWidth: Float = 0f,
        targetHeight: Float = 0f,
        translateX: Float = 0f,
        translateY: Float = 0f,
    ) {
        setTransformOption(
            TransformOption(
                PointF(targetWidth, targetHeight),
                PointF(translateX, translateY),
                anchorType
            )
        )
    }

    fun getTransformOption() = transformOption

    fun setAspectRatio(aspectRatio: Float) {
        // Negative ratios are ignored, and an unchanged value skips the relayout.
        if (aspectRatio >= 0 && this.aspectRatio != aspectRatio) {
            this.aspectRatio = aspectRatio
            requestLayout()
        }
    }

    /**
     * Sets the resize type of the view.
     * This should be one of the [ResizeType] values.
     *
     * @see [ResizableTextureView.ResizeType.RESIZE_ADAPTIVE]
     * @see [ResizableTextureView.ResizeType.RESIZE_FIT_WIDTH]
     * @see [ResizableTextureView.ResizeType.RESIZE_FIT_HEIGHT]
     * @see [ResizableTextureView.ResizeType.RESIZE_STRETCH]
     * @see [ResizableTextureView.ResizeType.RESIZE_FIT]
     *
     * @param type the resize type.
     */
    fun setResizeType(type: Int) {
        if (resizeType != type) {
            resizeType = type
            requestLayout()
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        // The transform is reapplied after every layout because createMatrix takes the measured
        // size, which may have changed.
        applyTransform()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val adjustedWidth: Int
        val adjustedHeight: Int

        val measuredWidth = MeasureSpec.getSize(widthMeasureSpec)
        val measuredHeight = MeasureSpec.getSize(heightMeasureSpec)
        // This is positive when the wanted ratio is wider than the offered area; e.g. a ratio of
        // about 1.78 in 1080x1920 gives 1.78 / 0.5625 - 1 ≈ 2.16.
        val measuredAspectRatio = aspectRatio / (measuredWidth / measuredHeight.toFloat()) - 1

        when (resizeType) {
            ResizeType.RESIZE_ADAPTIVE -> {
                // With no height constraint the height comes from the width alone.
                if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED) {
                    adjustedWidth = measuredWidth
                    adjustedHeight = (measuredWidth / aspectRatio).toInt()
                } else {
                    // In the 1080x1920 example the width is kept and the height becomes 1080 /
                    // 1.78 ≈ 607, while in 1920x800 the value is negative, so the height stays 800
                    // and the width becomes about 1422.
                    if (measuredAspectRatio > 0) {
                        adjustedWidth = measuredWidth
                        adjustedHeight = (measuredWidth / aspectRatio).toInt()
                    } else {
                        adjustedWidth = (measuredHeight * aspectRatio).toInt()
                        adjustedHeight = measuredHeight
                    }
                }
            }

            ResizeType.RESIZE_FIT_WIDTH -> {
                adjustedWidth = measuredWidth
                adjustedHeight = (measuredWidth / aspectRatio).toInt()
            }

            ResizeType.RESIZE_FIT_HEIGHT -> {
                adjustedHeight = measuredHeight
                adjustedWidth = (measuredHeight * aspectRatio).toInt()
            }

            ResizeType.RESIZE_FIT -> {
                val finalAspectRatio =
                    aspectRatio / (measuredWidth / measuredHeight.toFloat()) - 1
                // The same ratio test is used, but a positive value here keeps the height and
                // derives the width; e.g. 1080x1920 at about 1.78 gives a width of about 3413 and
                // a height of 1920.
                val useFitWidth = finalAspectRatio > 0
                adjustedWidth = if (useFitWidth) {
                    (measuredHeight * aspectRatio).toInt()
                } else {
                    measuredWidth
                }
                adjustedHeight = if (useFitWidth) {
                    measuredHeight
                } else {
                    (measuredWidth / aspectRatio).toInt()
                }
            }

            else -> {
                // RESIZE_STRETCH and any unknown value keep the offered size unchanged.
                adjustedWidth = measuredWidth
                adjustedHeight = measuredHeight
            }
        }

        setMeasuredDimension(
            MeasureSpec.makeMeasureSpec(adjustedWidth, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(adjustedHeight, MeasureSpec.EXACTLY)
        )
    }
}
