/*
 * Adapts a PopupWindow to Dismissable by passing dismiss straight to the popup.
 */
package com.pririnor.welritec.common.tooltip

import android.widget.PopupWindow

class PopupWindowDismisser(val popupWindow: PopupWindow) : Dismissable {
    override fun dismiss() {
        popupWindow.dismiss()
    }

}
