/*
 * Base frame layout for native ad templates that fixes its own height from a base width and aspect
 * ratio, then lets subclasses size their children to the final measured box.
 */
package com.naver.gfpsdk.mediation

import android.content.Context
import android.util.AttributeSet
import com.naver.ads.ui.NasFrameLayout
import shadow.ViewExt

abstract class NativeTemplateView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : NasFrameLayout(context, attrs, defStyleAttr), ViewExt {

    abstract val aspectRatio: Float
    abstract val baseWidthInDp: Float
    abstract val baseHeightInDp: Float

    open val baseWidthInPixels: Int
        get() = dpToPx(baseWidthInDp)

    open val baseHeightInPixels: Int
        get() = dpToPx(baseHeightInDp)

    val measuredWidthInDp: Float
        get() = pixelsToDp(measuredWidth.toFloat())

    val measuredHeightInDp: Float
        get() = pixelsToDp(measuredHeight.toFloat())

    abstract fun measureAllChildrenWithRatio(
        width: Int,
        height: Int
    )

    fun calculateHeight(
            heightMeasureSpec: Int
    ): Int {
        // Uses the base width, not the measured width; a 960px base width at ratio 3.2 gives
        // 300px.
        val height = (baseWidthInPixels / aspectRatio).toInt()
        val measureSpecMode = MeasureSpec.getMode(heightMeasureSpec)
        return when (measureSpecMode) {
            MeasureSpec.EXACTLY -> MeasureSpec.getSize(heightMeasureSpec)
            // The parent's limit is capped at the ratio height, so a 500px limit with a 300px
            // ratio height yields 300.
            MeasureSpec.AT_MOST -> MeasureSpec.getSize(heightMeasureSpec).coerceAtMost(height)
            MeasureSpec.UNSPECIFIED -> height
            else -> height
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Forcing EXACTLY makes the frame layout take the computed height whatever mode arrived.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(calculateHeight(heightMeasureSpec), MeasureSpec.EXACTLY))

        // Children are sized against the final box before that size is set again.
        measureAllChildrenWithRatio(measuredWidth, measuredHeight)
        setMeasuredDimension(measuredWidth, measuredHeight)
    }
}
