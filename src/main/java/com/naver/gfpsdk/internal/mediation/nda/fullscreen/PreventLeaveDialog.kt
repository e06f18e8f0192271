/*
 * Wraps one AlertDialog with OK and Cancel buttons; OK runs the listener set through
 * setPositiveButtonClickListener, and Cancel only closes the dialog.
 */
package com.naver.gfpsdk.internal.mediation.nda.fullscreen

import android.app.Activity
import android.app.AlertDialog

/**
 * Asks before a rewarded video is left early: the positive button leaves, the other stays.
 */
internal class PreventLeaveDialog(private val activity: Activity) {

    private var positiveButtonClickListener: (() -> Unit)? = null

    /**
     * Each show makes a new dialog; this keeps the latest so dismiss can close it.
     */
    private var dialog: AlertDialog? = null

    fun setPositiveButtonClickListener(listener: () -> Unit) {
        positiveButtonClickListener = listener
    }

    fun show() {
        dialog = AlertDialog.Builder(activity)
            .setPositiveButton(android.R.string.ok) { _, _ -> positiveButtonClickListener?.invoke() }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    fun dismiss() {
        dialog?.dismiss()
        // Cleared so a second dismiss does nothing.
        dialog = null
    }
}
