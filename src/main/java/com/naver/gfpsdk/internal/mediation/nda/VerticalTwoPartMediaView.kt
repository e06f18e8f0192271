/*
 * Stacks two parts of an ad vertically: any non-slots child goes into an upper frame, and a slots
 * view is appended below it with a fixed top gap. Each added child records a base height in dp
 * against a 393 dp base width, and the sum of the two heights gives the aspect ratio used in
 * measuring. onMeasure derives the parts' height from the width, and cuts the width when an exact
 * height is too small. It then splits the height between the two parts in proportion to their base
 * heights.
 */
package com.naver.gfpsdk.internal.mediation.nda

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.annotation.VisibleForTesting
import app.device.measureExactly
import com.naver.gfpsdk.internal.mediation.nda.slots.BaseSlotsView
import java.lang.Math.nextUp
import shadow.ViewExt

internal class VerticalTwoPartMediaView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), NdaMedia, ViewExt {

    private var lowerView: BaseSlotsView? = null

    @VisibleForTesting
    internal val childTopMarginInPixel: Int = dpToPx(DEF_VERTICAL_SPACE_IN_DP)

    /**
     * This is the width over the total base height; for example, 393 / (393 + 116) is about 0.772.
     * Before any child is added the total is 0, so the ratio is infinite and the derived child
     * height is 0.
     */
    private val totalAspectRatio: Float
        get() = BASE_WIDTH_IN_DP.div(totalBaseHeightInDp)

    @VisibleForTesting
    internal var upperView: FrameLayout
    @VisibleForTesting
    internal var firstChildBaseHeightInDp = 0f
    @VisibleForTesting
    internal var secondChildBaseHeightInDp = 0f
    @VisibleForTesting
    internal val totalBaseHeightInDp: Float get() = firstChildBaseHeightInDp + secondChildBaseHeightInDp

    init {
        upperView = FrameLayout(context)
        orientation = VERTICAL
        upperView.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).also {
            it.gravity = Gravity.CENTER_HORIZONTAL
        }
        // Index -1 appends, so the frame is the first child and any slots view added later lies
        // beneath it.
        addView(upperView, -1)
    }

    override fun addView(child: View?) {
        if (child is BaseSlotsView) {

            val layoutParam = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
            layoutParam.gravity = Gravity.CENTER_HORIZONTAL
            layoutParam.setMargins(
                layoutParam.leftMargin,
                childTopMarginInPixel,
                layoutParam.rightMargin,
                layoutParam.bottomMargin
            )
            // This is the slots view's case height plus 16 dp of padding, or 116 dp when the view
            // has no aspect-ratio case.
            secondChildBaseHeightInDp = child.aspectRatioCase?.baseHeightInDp?.plus(VERTICAL_RICH_MEDIA_PADDING_IN_DP)
                ?: BASE_SECOND_VIEW_HEIGHT_IN_DP
            lowerView = child
            lowerView?.layoutParams = layoutParam
            super.addView(child)
        } else {
            // Any non-slots child makes the upper part square until a video ratio replaces it
            // below.
            firstChildBaseHeightInDp = BASE_WIDTH_IN_DP // 1:1
            upperView.addView(child)
        }
        // This check runs after either branch; for example, a 16:9 video with a ratio of about
        // 1.78 gives an upper base height of about 221 dp. A ratio of zero or less keeps the
        // square height.
        if (child is OutStreamVideoView) {
            val aspectRatio = (child as OutStreamVideoView).aspectRatio
            if (aspectRatio > 0) {
                firstChildBaseHeightInDp = BASE_WIDTH_IN_DP.div(aspectRatio)
            }
        }
    }

    @VisibleForTesting
    internal fun measureChildExactly(expectedWidth: Int, expectedHeight: Float) {
        // Splits expectedHeight by the two base heights. With 393 and 116 dp and 1398.8 px, the
        // upper part gets about 1080 px and the lower about 318 px; nextUp nudges each float up
        // before truncation.
        upperView.measureExactly(
            expectedWidth,
            nextUp(expectedHeight.times(firstChildBaseHeightInDp) / totalBaseHeightInDp).toInt()
        )
        lowerView?.measureExactly(
            expectedWidth,
            nextUp(expectedHeight.times(secondChildBaseHeightInDp) / totalBaseHeightInDp).toInt()
        )
    }

    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // super measures the children first, and the lines below then measure them again at exact
        // sizes.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)

        // With an exact height, shrink the width if the content would not fit vertically
        if (heightSize > 1 && heightMode == MeasureSpec.EXACTLY) {
            // The top gap between the parts is taken off first, so the parts themselves must fit
            // in what is left.
            val parentHeightPixel = heightSize - childTopMarginInPixel
            val measuredChildHeight = widthSize / totalAspectRatio
            if (measuredChildHeight > parentHeightPixel) {
                // The width is cut to match the height; for example, with 1000 px left and a ratio
                // of 0.772, the parts get about 772 px of width. In this branch the size measured
                // by LinearLayout is kept as the view's own size.
                val parentWidthPixel = nextUp(parentHeightPixel * totalAspectRatio).toInt()
                measureChildExactly(parentWidthPixel, parentHeightPixel.toFloat())
            } else {
                measureChildExactly(widthSize, measuredChildHeight)
            }
        } else {
            // Without an exact height, the height comes from the width: for example, 1080 px wide
            // gives about 1398 px for the parts, and the top gap is added to the measured height.
            val measuredChildHeight = widthSize / totalAspectRatio
            measureChildExactly(widthSize, measuredChildHeight)
            setMeasuredDimension(widthSize, nextUp(measuredChildHeight).toInt() + childTopMarginInPixel)
        }
    }

    override fun enableBackgroundBlur(blurDrawable: Drawable) {
    }

    override fun disableBackgroundBlur() {
    }

    companion object {
        @VisibleForTesting
        internal const val VERTICAL_RICH_MEDIA_PADDING_IN_DP = 16f
        private const val DEF_VERTICAL_SPACE_IN_DP = 12f
        private const val BASE_WIDTH_IN_DP = 393f
        private const val BASE_SECOND_VIEW_HEIGHT_IN_DP = 116f
    }
}
