/*
 * Adapts a PopupWindow to Dismissible by forwarding dismiss to the window.
 */
package app.tooltip

import android.widget.PopupWindow

class PopupWindowHandle(val popupWindow: PopupWindow) : Dismissible {
    override fun dismiss() = popupWindow.dismiss()
}
