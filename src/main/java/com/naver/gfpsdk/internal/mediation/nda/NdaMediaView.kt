/*
 * A FrameLayout that keeps a full-size background layer, a center-cropped image under a tint view,
 * beneath any media content added later. enableBackgroundBlur and disableBackgroundBlur set or
 * clear that layer. With content present, measurement sizes the view to its largest content child,
 * then forces the background and any child tagged FOLLOW_MEDIA_VIEW_SIZE to exactly that size.
 * removeAllViews and removeView keep the background attached.
 */
package com.naver.gfpsdk.internal.mediation.nda

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import app.device.ViewMeasureUtils

class NdaMediaView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr), NdaMedia {

    /**
     * Holds the image and the tint. It is added in init before any content, so it sits at index 0
     * and draws under everything else.
     */
    private val backgroundContainer = FrameLayout(context).apply {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
    }

    /**
     * CENTER_CROP fills the whole area with the drawable and crops whatever overflows.
     */
    private val thumbnailImageView = ImageView(context).apply {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        scaleType = ImageView.ScaleType.CENTER_CROP
    }

    /**
     * A plain view whose background color acts as the tint over the image.
     */
    private val blurView = View(context).apply {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
    }

    init {
        backgroundContainer.addView(thumbnailImageView)
        backgroundContainer.addView(blurView)

        addView(backgroundContainer)
    }

    override fun disableBackgroundBlur() {
        thumbnailImageView.setImageDrawable(null)
        blurView.setBackgroundColor(Color.TRANSPARENT)
    }

    override fun enableBackgroundBlur(blurDrawable: Drawable) {
        thumbnailImageView.setImageDrawable(blurDrawable)
        // Alpha 127 out of 255 puts roughly half-opaque black over the drawable.
        blurView.setBackgroundColor(Color.argb(127, 0, 0, 0))
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // With a single child, which is the background when no content is present, normal
        // FrameLayout measurement applies.
        if (childCount == 1) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        } else {
            // Size to the largest content child; the background and tagged children then follow that size.
            var maxWidth = 0
            var maxHeight = 0

            for (i in 0 until childCount) {
                val child = getChildAt(i)
                // The background and tagged followers are skipped here, so they cannot change the
                // size they are later forced to.
                if (child != backgroundContainer && child.tag != FOLLOW_MEDIA_VIEW_SIZE) {
                    measureChild(child, widthMeasureSpec, heightMeasureSpec)
                    val childWidth = child.measuredWidth
                    val childHeight = child.measuredHeight

                    // Width and height are floored at their suggested minimums. With an AT_MOST
                    // 300 spec, a 400-wide child resolves to 300.
                    maxWidth = maxOf(resolveSize(maxOf(suggestedMinimumWidth, childWidth), widthMeasureSpec), maxWidth)
                    maxHeight = maxOf(resolveSize(maxOf(suggestedMinimumHeight, childHeight), heightMeasureSpec), maxHeight)
                }
            }

            // Followers are measured only after both maxima are known, because they take on the
            // final size.
            for (i in 0 until childCount) {
                val child = getChildAt(i)
                if (child.tag == FOLLOW_MEDIA_VIEW_SIZE) {
                    ViewMeasureUtils.measureExactly(child, maxWidth, maxHeight)
                }
            }
            ViewMeasureUtils.measureExactly(backgroundContainer, maxWidth, maxHeight)
            setMeasuredDimension(maxWidth, maxHeight)
        }
    }

    /**
     * super.removeAllViews detaches the background too, so it is added back and returns to index
     * 0.
     */
    override fun removeAllViews() {
        super.removeAllViews()
        super.addView(backgroundContainer)
    }

    /**
     * A request to remove the background is ignored. Any other view, including null, goes to
     * FrameLayout.
     */
    override fun removeView(view: View?) {
        if (backgroundContainer != view) {
            super.removeView(view)
        }
    }

    companion object {
        /**
         * A child whose tag equals this value takes on the media view's size instead of helping to
         * set it.
         */
        const val FOLLOW_MEDIA_VIEW_SIZE = "follow_media_view_size"
    }
}
