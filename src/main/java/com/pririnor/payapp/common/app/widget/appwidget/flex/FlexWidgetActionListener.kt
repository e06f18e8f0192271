package com.pririnor.payapp.common.app.widget.appwidget.flex

/**
 * A flex widget fragment that follows the app lock: the activity calls [onDismiss] when the app
 * locks and [onConfirm] when it is unlocked again.
 */
interface FlexWidgetActionListener {
    fun onDismiss()

    fun onConfirm()
}
