/*
 * Reconfigures the action buttons and notices from the same refund states that drive the amount
 * texts. On Success it logs the transportWithdrawalRefundcheck code, shows the cannot-withdraw
 * notice and turns the main button into a back button. On a zero-amount failure it logs the
 * transportWithdrawal code, shows the withdrawal-only notice and relabels the button for
 * withdrawal. Any other failure is reported as Error, and progress is hidden after every state.
 */
package com.pririnor.welritec.payments.transport.ui

import android.view.View
import com.pririnor.payapp.R
import com.pririnor.payapp.feature.stock.ui.widget.StockWidgetClickListener
import com.pririnor.payapp.feature.stock.ui.ranking.StockRankingClickListener
import com.pririnor.payapp.feature.webview.friends.ui.share.FriendsShareClickListener
import com.pririnor.welritec.payments.transport.analytics.WelriTecTransportLcsCode
import com.pririnor.welritec.payments.transport.exception.EzlHasNoAmountException
import com.pririnor.welritec.payments.transport.ui.support.TransportRefundUiState
import refund.RefundState
import kotlinx.coroutines.flow.FlowCollector

internal class WithdrawalStateCollector(private val fragment: TransportRefundWithdrawalMainFragment) : FlowCollector<RefundState> {

    override suspend fun emit(state: RefundState) {
        if (state != RefundState.Idle) {
            if (state is RefundState.Success) {
                fragment.lcsLogger.log(WelriTecTransportLcsCode.transportWithdrawalRefundcheck.code)
                fragment.binding.noticeCannotWithdraw.visibility = View.VISIBLE
                fragment.binding.actionButton.setText(R.string.welritec_payments_common_back)
                // Listeners are replaced on each emission, so the latest state decides what the
                // buttons do.
                fragment.binding.actionButton.setOnClickListener(StockRankingClickListener(fragment, 7))
                fragment.binding.secondaryButton.setOnClickListener(StockWidgetClickListener(fragment, 4))
            } else if (state is RefundState.Failure) {
                // The same EzlHasNoAmountException that opens the zero-amount dialog in
                // RefundStateCollector switches this screen to withdrawal mode.
                if (state.throwable is EzlHasNoAmountException) {
                    fragment.lcsLogger.log(WelriTecTransportLcsCode.transportWithdrawal.code)
                    fragment.binding.actionButton.setOnClickListener(FriendsShareClickListener(fragment, 4))
                    fragment.binding.noticeWithdrawalOnly.visibility = View.VISIBLE
                    fragment.binding.actionButton.setText(R.string.welritec_payments_transport_refund_or_withdrawal_withdrawal_button_text)
                } else {
                    fragment.sharedViewModel.sendUiState(TransportRefundUiState.Error(state.throwable))
                }
            }
        }
        fragment.hideProgress()
    }
}
