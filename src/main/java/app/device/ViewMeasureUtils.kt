/*
 * Measures a child View with one MeasureSpec mode on both axes, AT_MOST or EXACTLY, through a
 * shared helper.
 */
package app.device

import androidx.annotation.VisibleForTesting
import android.view.View

object ViewMeasureUtils {
    @JvmStatic
    fun measureAtMost(child: View, width: Int, height: Int) {
        measure(child, width, height, View.MeasureSpec.AT_MOST, View.MeasureSpec.AT_MOST)
    }

    @JvmStatic
    fun measureExactly(child: View, width: Int, height: Int) {
        measure(child, width, height, View.MeasureSpec.EXACTLY, View.MeasureSpec.EXACTLY)
    }

    /**
     * A GONE child gets size 0 on both axes, so it measures to nothing, while any other visibility
     * keeps the given width and height.
     */
    @VisibleForTesting
    fun measure(child: View, width: Int, height: Int, specWidth: Int, specHeight: Int) {
        val childWidth = if (child.visibility == View.GONE) 0 else width
        val childHeight = if (child.visibility == View.GONE) 0 else height
        val widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(childWidth, specWidth)
        val heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(childHeight, specHeight)
        child.measure(widthMeasureSpec, heightMeasureSpec)
    }
}
