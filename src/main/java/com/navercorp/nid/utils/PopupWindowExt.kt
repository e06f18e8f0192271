package com.navercorp.nid.utils

import android.view.View
import android.widget.PopupWindow

/** Shows the popup below [anchor], moved by [xOffset] and [yOffset] pixels. */
fun PopupWindow.show(anchor: View, xOffset: Int, yOffset: Int) {
    showAsDropDown(anchor, xOffset, yOffset)
}
