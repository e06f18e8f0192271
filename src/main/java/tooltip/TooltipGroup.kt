/*
 * Controls a tooltip made of a text bubble and an arrow view. updateTooltip sets the text and
 * colours and shows both views, and dismiss hides both.
 */
package tooltip

import android.content.res.ColorStateList
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.core.view.isVisible

/**
 * One bottom-tab tooltip: the bubble text and its arrow, shown and hidden together.
 */
class TooltipGroup(
    private val textView: TextView,
    private val arrowView: View,
) {
    fun updateTooltip(message: String, @ColorInt backgroundColor: Int, @ColorInt textColor: Int) {
        textView.text = message
        textView.setTextColor(textColor)
        // The bubble and the arrow get the same tint so they read as one shape.
        textView.backgroundTintList = ColorStateList.valueOf(backgroundColor)
        arrowView.backgroundTintList = ColorStateList.valueOf(backgroundColor)
        textView.isVisible = true
        arrowView.isVisible = true
    }

    fun dismiss() {
        textView.isVisible = false
        arrowView.isVisible = false
    }
}
