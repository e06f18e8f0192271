/*
 * Adds TextView helpers for showing text only when present and for a fractional top margin.
 */
package app.ui.extension

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import kotlin.math.roundToInt

fun TextView.setTextOrHide(text: String?) {
    setText(text)
    // Null and empty text both use GONE, so the view takes no layout space.
    visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
}

fun TextView.applyTopMarginFraction() {
    // The cast throws if the current params carry no margins.
    val params = layoutParams as ViewGroup.MarginLayoutParams
    params.topMargin =
        (resources.getDimension(com.pririnor.payapp.resources10.R.dimen.base_top_margin) * 3f / 10f).roundToInt()
    layoutParams = params
}
