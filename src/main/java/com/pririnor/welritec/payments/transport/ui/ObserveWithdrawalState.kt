/*
 * Feeds the same refundState flow to WithdrawalStateCollector, which sets the withdrawal buttons
 * and notices.
 */
package com.pririnor.welritec.payments.transport.ui

internal suspend fun TransportRefundWithdrawalMainFragment.observeWithdrawalState() {
    viewModel.refundState.flow.collect(WithdrawalStateCollector(this))
}
