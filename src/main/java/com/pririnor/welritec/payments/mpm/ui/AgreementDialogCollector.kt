/*
 * Picks a title for an unagreed open-banking agreement, an unagreed card agreement, or an unsigned
 * card agreement. Any other state returns early; otherwise an alert with that title is shown in
 * the current fragment.
 */
package com.pririnor.welritec.payments.mpm.ui

import com.pririnor.payapp.R
import com.pririnor.payapp.feature.coupon.ui.detail.ConfirmClickListener
import com.pririnor.welritec.common.dialog.WelriTecAlertDialog
import uistate.CardState
import uistate.OpenBankingState
import uistate.PayLibConfigState
import kotlinx.coroutines.flow.FlowCollector

/**
 * 동의 또는 서명이 되지 않은 상태이면 안내 다이얼로그를 표시
 */
internal class AgreementDialogCollector(private val handler: MpmUiHandler) : FlowCollector<PayLibConfigState> {
    override suspend fun emit(value: PayLibConfigState) {
        // Branches are tried in order, so a card agreement that is neither agreed nor signed shows
        // the agreement title, not the signature one.
        val resId = when {
            value is OpenBankingState.Agreement && !value.agreed -> R.string.welritec_payments_mpm_open_banking_agreement_alert_dialog_title

            value is CardState.Agreement && !value.agreed -> R.string.welritec_payments_mpm_card_agreement_alert_dialog_title

            value is CardState.Agreement && !value.signed -> R.string.welritec_payments_mpm_signature_alert_dialog_title

            else -> return
        }
        // requireContext() throws IllegalStateException if the fragment is not attached.
        WelriTecAlertDialog(handler.currentFragment.requireContext()).apply {
            setTitleRes(resId)
            setConfirmButton(R.string.welritec_payments_mpm_confirm, ConfirmClickListener(2, handler, value))
            build()
            showDialog()
        }
    }
}
