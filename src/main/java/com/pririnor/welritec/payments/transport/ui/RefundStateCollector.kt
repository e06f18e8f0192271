/*
 * Updates the refund screen from each refund state. Success fills in the payable, withdrawable and
 * refund amount texts. A Failure caused by EzlHasNoAmountException opens a confirm dialog, and any
 * other failure goes to the shared view model as Error. Idle changes nothing on screen, but every
 * state, Idle included, hides the progress indicator.
 */
package com.pririnor.welritec.payments.transport.ui

import com.pririnor.payapp.R
import com.pririnor.payapp.feature.jalsano.lock.LockClickListener
import com.pririnor.welritec.common.dialog.WelriTecAlertDialog
import com.pririnor.welritec.core.extension.toCurrencyString
import com.pririnor.welritec.payments.transport.exception.EzlHasNoAmountException
import com.pririnor.welritec.payments.transport.ui.support.TransportRefundUiState
import refund.RefundState
import kotlinx.coroutines.flow.FlowCollector

internal class RefundStateCollector(private val fragment: TransportRefundWithdrawalMainFragment) : FlowCollector<RefundState> {

    override suspend fun emit(state: RefundState) {
        if (state != RefundState.Idle) {
            if (state is RefundState.Success) {
                fragment.binding.payableAmountText.text = fragment.getString(
                    R.string.payment_common_pay_currency, fragment.viewModel.payableAmount.flow.value.toCurrencyString()
                )
                // When state.amount is zero or negative, the withdrawable and refund texts show 0
                // whatever the view model holds. For example, amount 0 renders the currency string
                // of 0. The payable text ignores state.amount.
                fragment.binding.withdrawableAmountText.text = fragment.getString(
                    R.string.payment_common_pay_currency,
                    (if (state.amount > 0) fragment.viewModel.withdrawableAmount.flow.value else 0).toCurrencyString()
                )
                fragment.binding.refundAmountText.text = fragment.getString(
                    R.string.payment_common_pay_currency,
                    (if (state.amount > 0) fragment.refundAmount else 0).toCurrencyString()
                )
            } else if (state is RefundState.Failure) {
                if (state.throwable is EzlHasNoAmountException) {
                    val dialog = WelriTecAlertDialog(fragment.requireContext())
                    dialog.setMessage(R.string.welritec_payments_transport_refund_amount_is_zero)
                    dialog.setPositiveButton(R.string.welritec_payments_common_confirm, LockClickListener(fragment, 3))
                    // Cancelling the dialog goes to RefundAmountZeroCancelListener, separate from
                    // the confirm button's listener.
                    dialog.alertDialog.setOnCancelListener(RefundAmountZeroCancelListener(fragment))
                    dialog.show()
                } else {
                    fragment.sharedViewModel.sendUiState(TransportRefundUiState.Error(state.throwable))
                }
            }
        }
        fragment.hideProgress()
    }
}
