/*
 * Shows an alert dialog with the given message over the finished view. The confirm button gets a
 * FinishDialogClickListener built from a fixed code, the finished view and the event page URL of
 * the Finished state. That state is passed in when the action is built.
 */
package com.pririnor.payapp.feature.pay.ui.overseas.screen

import dialog.FinishDialogClickListener
import com.pririnor.payapp.R
import com.pririnor.payapp.feature.pay.ui.PayUiState
import com.pririnor.payapp.feature.pay.ui.customview.CommonSelbeLorFinishedView
import com.pririnor.welritec.common.dialog.WelriTecAlertDialog

internal class FinishedMessageAction(
    private val handler: OverseasQrBarcodeUiHandler,
    private val payUiState: PayUiState.Finished,
) : (String) -> Unit {
    override fun invoke(message: String) {
        // Requires finishedBinding to be set. This throws if it is null or if finishedView is not
        // a CommonSelbeLorFinishedView.
        handler.finishedBinding!!.finishedView.let { view ->
            (view as CommonSelbeLorFinishedView).run {
                // The URL is read from the state captured at construction, not from any later
                // state.
                val eventPageUrl = payUiState.info.eventPageUrl
                WelriTecAlertDialog(context).apply {
                    setMessage(message)
                    setPositiveButton(R.string.com_confirm, FinishDialogClickListener(3, view, eventPageUrl))
                    // The dialog is prepared before it is shown.
                    prepare()
                    show()
                }
            }
        }
    }
}
