/*
 * Finishes the given activity on a dialog click, ignoring both the dialog and which button was
 * pressed.
 */
package com.pririnor.payapp.feature.pay.ui.npay.bridge

import android.app.Activity
import android.content.DialogInterface

class FinishActivityListener(
    val activity: Activity
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        activity.finish()
    }

}
