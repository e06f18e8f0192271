package app.device

import android.view.View

/** Measures this view at exactly this width and height (GONE: 0 by 0). */
fun View.measureExactly(width: Int, height: Int) = ViewMeasureUtils.measureExactly(this, width, height)

/** Measures this view at the size it wants (GONE: 0 by 0). */
fun View.measureUnspecified(width: Int, height: Int) =
    ViewMeasureUtils.measure(this, width, height, View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
