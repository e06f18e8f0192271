/*
 * Shows a confirmation alert for each event. OK finishes the activity, Cancel just dismisses the
 * dialog, and a cancel by any other means goes to DialogCancelListener.
 */
package com.pririnor.payapp.feature.webview.friends.ui.share

import com.pririnor.welritec.common.dialog.WelriTecAlertDialog
import com.pririnor.payapp.R
import ym.ConsumableEvent

internal class ShowShareConfirmDialog(private val activity: FriendsShareActivity) : (ConsumableEvent<Unit>) -> Unit {
    override fun invoke(event: ConsumableEvent<Unit>) {
        WelriTecAlertDialog(activity).let {
            it.setTitle(R.string.share_alert_title)
            it.setMessage(R.string.share_alert_message)
            // Finishing ends the activity itself, not only the dialog.
            it.setPositiveButton(R.string.confirm_ok) { _, _ -> activity.finish() }
            it.setNegativeButton(R.string.confirm_cancel) { dialog, _ -> dialog.dismiss() }
            // The cancel listener is set on the dialog before show().
            it.alertDialog.setOnCancelListener(DialogCancelListener(activity))
            it.show()
        }
    }
}
