/*
 * Closes the host activity when any dialog button bound to this listener is pressed.
 */
package com.pririnor.payapp.feature.pay.ui.npay.bridge

import android.app.Activity
import android.content.DialogInterface

class ExitClickListener(
    val activity: Activity
): DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        activity.finish()
    }
}
