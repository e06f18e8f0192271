/*
 * Models each screen of the refund and withdrawal flow as a state that holds a fragment tag and a
 * factory for that screen's fragment. The factory is a lambda, so a fragment is built only when it
 * is called. Refund and withdrawal share the same main and complete fragment classes, told apart
 * by the REFUND or WITHDRAWAL mode.
 */
package com.pririnor.welritec.payments.transport.ui.support

import androidx.fragment.app.Fragment
import com.pririnor.welritec.payments.transport.ui.refundwithdrawal.TransportRefundWithdrawalCompleteFragment
import com.pririnor.welritec.payments.transport.ui.refundwithdrawal.TransportRefundWithdrawalErrorFragment
import com.pririnor.welritec.payments.transport.ui.refundwithdrawal.TransportRefundWithdrawalMainFragment
import com.pririnor.welritec.payments.transport.ui.support.TransportRefundUiMode.REFUND
import com.pririnor.welritec.payments.transport.ui.support.TransportRefundUiMode.WITHDRAWAL

/**
 * Each state has its own tag string. fragmentFactory returns a new fragment on each call, and null
 * for Init.
 */
internal sealed class TransportRefundUiState(val tag: String, val fragmentFactory: () -> Fragment?) {
    object Init : TransportRefundUiState(
        tag = "INIT",
        { null },
    )

    /**
     * refundAmount is passed on to the complete fragment; WithdrawalComplete passes no amount.
     */
    data class RefundComplete(val refundAmount: Int) : TransportRefundUiState(
        "tagTransportRefundCompleteFragment",
        { TransportRefundWithdrawalCompleteFragment.newInstance(REFUND, refundAmount) }
    )

    data class RefundMain(val isAutoChargeSet: Boolean) : TransportRefundUiState(
        "tagTransportRefundFragment",
        { TransportRefundWithdrawalMainFragment.newInstance(REFUND, isAutoChargeSet) },
    )

    data class WithdrawalMain(val isAutoChargeSet: Boolean) : TransportRefundUiState(
        "tagTransportWithdrawalFragment",
        { TransportRefundWithdrawalMainFragment.newInstance(WITHDRAWAL, isAutoChargeSet) },
    )

    object WithdrawalComplete : TransportRefundUiState(
        "tagTransportWithdrawalCompleteFragment",
        { TransportRefundWithdrawalCompleteFragment.newInstance(WITHDRAWAL) }
    )

    /**
     * The throwable is kept in the state but is not handed to the fragment, which is built with no
     * arguments.
     */
    data class Error(val throwable: Throwable) : TransportRefundUiState(
        "TransportRefundWithdrawalErrorFragment",
        { TransportRefundWithdrawalErrorFragment() }
    )
}
