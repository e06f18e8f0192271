/*
 * Two extensions size a paper view from three dimen resources. A nonzero paper_fixed_height is
 * used as it is. Otherwise the size is the screen height times paper_height_ratio, rounded, but
 * never below paper_min_height. applyPaperHeight sets that size as the root's height, waiting for
 * a layout pass with a non-zero measured size. applyPaperMargin sets it as the top margin at once.
 */
package app.ui.cutout

import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.viewbinding.ViewBinding
import androidx.core.content.res.ResourcesCompat
import com.pririnor.payapp.R
import kotlin.math.max
import kotlin.math.roundToInt

fun ViewBinding.applyPaperHeight() {
    val paperHeightRatio = ResourcesCompat.getFloat(root.resources, R.dimen.paper_height_ratio)
    val paperMinHeight = root.resources.getDimensionPixelSize(R.dimen.paper_min_height)
    val fixedPaperHeight = root.resources.getDimensionPixelSize(R.dimen.paper_fixed_height)
    val v = root
    // Example: screen height 2000, ratio 0.6 and minimum 1300 give max(1200, 1300) = 1300 px.
    if (v.measuredWidth > 0 && v.measuredHeight > 0) v.layoutParams.apply {
        height = if (fixedPaperHeight == 0) max(v.resources.displayMetrics.heightPixels.times(paperHeightRatio).roundToInt(), paperMinHeight) else fixedPaperHeight
    }.also {
        v.layoutParams = it
    } else v.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            if (v.measuredWidth > 0 && v.measuredHeight > 0) {
                // The listener fires on every layout pass until the root is measured, and is then
                // removed so the height is set only once.
                v.viewTreeObserver.removeOnGlobalLayoutListener(this)
                root.layoutParams.apply {
                    height = if (fixedPaperHeight == 0) max(v.resources.displayMetrics.heightPixels.times(paperHeightRatio).roundToInt(), paperMinHeight) else fixedPaperHeight
                }.also { root.layoutParams = it }
            }
        }
    })
}

fun View.applyPaperMargin() {
    val paperHeightRatio = ResourcesCompat.getFloat(resources, R.dimen.paper_height_ratio)
    val paperMinHeight = resources.getDimensionPixelSize(R.dimen.paper_min_height)
    val fixedPaperHeight = resources.getDimensionPixelSize(R.dimen.paper_fixed_height)
    (layoutParams as ViewGroup.MarginLayoutParams).apply {
        topMargin = if (fixedPaperHeight == 0) {
            max(resources.displayMetrics.heightPixels.times(paperHeightRatio).roundToInt(), paperMinHeight)
        } else {
            fixedPaperHeight
        }
    }.also {
        // Assigning layoutParams again requests a new layout, so the changed margin takes effect.
        layoutParams = it
    }
}
