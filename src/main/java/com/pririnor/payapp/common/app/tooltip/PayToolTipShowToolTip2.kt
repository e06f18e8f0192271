/*
 * Shows a popup window at fixed coordinates stored at construction, using the parent view's
 * window; the tooltip view passed in plays no part in placement.
 */
package com.pririnor.payapp.common.app.tooltip

import android.view.Gravity
import android.view.View
import android.widget.PopupWindow
import app.tooltip.ToolTipView

class PayToolTipShowToolTip2(
    private val parent: View,
    private val x: Int,
    private val y: Int
) : (PopupWindow, ToolTipView) -> Unit {
    override operator fun invoke(popupWindow: PopupWindow, toolTipView: ToolTipView) {
        // With NO_GRAVITY, x and y are an offset from the window's top-left corner.
        popupWindow.showAtLocation(parent, Gravity.NO_GRAVITY, x, y)
    }
}
