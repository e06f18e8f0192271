/*
 * Shows a popup window next to anchor views: x comes from one view's screen position and y from
 * another's. Either axis can be shifted so the tooltip's right or bottom edge lines up with the
 * anchor's, then fixed offsets are added.
 */
package com.pririnor.payapp.common.app.tooltip

import android.graphics.Point
import android.view.Gravity
import android.view.View
import android.widget.PopupWindow
import app.tooltip.ToolTipView

class PayToolTipShowToolTipRelatively2(
    private val baseXView: View,
    private val baseYView: View,
    private val relativeX: Int,
    private val relativeY: Int,
    private val isRightAligned: Boolean,
    private val isBottomAligned: Boolean,
    private val parent: View
) : (PopupWindow, ToolTipView) -> Unit {
    override operator fun invoke(popupWindow: PopupWindow, toolTipView: ToolTipView) {
        // When both anchors are the same view, its screen location is read once and supplies both
        // coordinates.
        val baseViewPosition: Pair<Int, Int> = if (baseXView == baseYView) {
            val location = IntArray(2).also(baseXView::getLocationOnScreen)
            Pair(location[0], location[1])
        } else {
            val xViewLocation = IntArray(2).also(baseXView::getLocationOnScreen)
            val yViewLocation = IntArray(2).also(baseYView::getLocationOnScreen)
            Pair(xViewLocation[0], yViewLocation[1])
        }
        // The tooltip must already be measured, since its measured size drives alignment. Example:
        // anchor x 100, width 200, tooltip width 80, right-aligned, relativeX 10 gives 100 + 120 +
        // 10 = 230.
        val baseX =
            baseViewPosition.first + (if (isRightAligned) (baseXView.width - toolTipView.measuredWidth) else 0) + relativeX
        val baseY =
            baseViewPosition.second + (if (isBottomAligned) (baseYView.height - toolTipView.measuredHeight) else 0) + relativeY
        val point = Point(baseX, baseY)
        val absoluteX = point.x
        val absoluteY = point.y
        // These are screen coordinates, so NO_GRAVITY places the popup at them directly.
        popupWindow.showAtLocation(parent, Gravity.NO_GRAVITY, absoluteX, absoluteY)
    }
}
