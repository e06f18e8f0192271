package com.pririnor.payapp.feature.webview.friends.ui.share

import android.content.DialogInterface

/** A cancelled share confirmation (back or outside touch) only closes the dialog; sharing goes on. */
internal class DialogCancelListener(private val activity: FriendsShareActivity) : DialogInterface.OnCancelListener {
    override fun onCancel(dialog: DialogInterface) {
        dialog.dismiss()
    }
}
