package shadow

import android.util.TypedValue
import android.view.View

/** dp to whole pixels on this view's display, rounded down as ViewExt.dpToPx. */
fun View.dpToPx(dp: Number): Int = Math.floor(
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), resources.displayMetrics).toDouble()
).toInt()

/** The width of this view's display in pixels. */
fun View.screenWidthPixels(): Int = resources.displayMetrics.widthPixels
