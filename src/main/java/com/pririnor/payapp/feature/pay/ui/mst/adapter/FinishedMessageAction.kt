/*
 * Shows the finish view's result message in an alert dialog whose confirm button hands the
 * Finished state's eventPageUrl to DialogConfirmListener.
 */
package com.pririnor.payapp.feature.pay.ui.mst.adapter

import com.pririnor.payapp.R
import com.pririnor.payapp.feature.pay.ui.customview.DialogConfirmListener
import com.pririnor.payapp.feature.pay.ui.customview.MstPaymentFinishView
import com.pririnor.payapp.feature.pay.ui.mst.MstUiModel
import com.pririnor.welritec.common.dialog.WelriTecAlertDialog

internal class FinishedMessageAction(
    private val view: MstPaymentFinishView,
    private val state: MstUiModel.Finished,
) : (String) -> Unit {
    override fun invoke(resultMessage: String) {
        val eventPageUrl = state.info.eventPageUrl
        WelriTecAlertDialog(view.context).apply {
            setMessage(resultMessage)
            // The finish view, the event page URL and 0 are passed unchanged to
            // DialogConfirmListener.
            setPositive(R.string.com_confirm, DialogConfirmListener(this@FinishedMessageAction.view, eventPageUrl, 0))
            create()
            show()
        }
    }
}
