/*
 * A callback holding a PopupWindow; each invocation dismisses that window.
 */
package com.pririnor.payapp.common.app.tooltip

import android.widget.PopupWindow

class PayToolTipCreatePopupWindow13(private val popupWindow: PopupWindow) :
    () -> Unit {
    override operator fun invoke() {
        popupWindow.dismiss()
    }
}
