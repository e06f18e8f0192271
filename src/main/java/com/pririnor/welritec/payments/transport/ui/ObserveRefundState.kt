/*
 * Forwards every refund state to RefundStateCollector, which updates the amounts or reports
 * failures.
 */
package com.pririnor.welritec.payments.transport.ui

internal suspend fun TransportRefundWithdrawalMainFragment.observeRefundState() {
    viewModel.refundState.flow.collect(RefundStateCollector(this))
}
