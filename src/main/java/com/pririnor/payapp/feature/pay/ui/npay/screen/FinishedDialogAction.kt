/*
 * Shows the payment result message in an alert whose confirm button hands the finish view and the
 * finished result's event page URL to a DialogClickListener.
 */
package com.pririnor.payapp.feature.pay.ui.npay.screen

import com.naver.android.techfinlib.capture.DialogClickListener
import com.pririnor.payapp.R
import com.pririnor.payapp.feature.pay.ui.PayUiState
import com.pririnor.payapp.feature.pay.ui.customview.PaymentFinishView
import com.pririnor.welritec.common.dialog.WelriTecAlertDialog

// 결제 완료 결과 메시지를 알럿으로 보여주고, 확인 버튼에 이벤트 페이지 URL 을 넘기는 액션
internal class FinishedDialogAction(
    private val finishView: PaymentFinishView,
    private val finishedState: PayUiState.Finished
) : (String) -> Unit {
    override fun invoke(resultMessage: String) {
        // apply makes context refer to finishView, so the alert is built on the finish view's
        // context.
        finishView.apply {
            val dialog = WelriTecAlertDialog(context)
            dialog.setMessage(resultMessage)
            dialog.setPositiveButton(
                R.string.com_confirm,
                DialogClickListener(1, finishView, finishedState.result.eventPageUrl),
            )
            dialog.create()
            dialog.show()
        }
    }
}
