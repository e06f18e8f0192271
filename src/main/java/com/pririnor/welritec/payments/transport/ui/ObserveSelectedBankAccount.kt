/*
 * Renders the selected bank account but drops the empty placeholder, so a cleared selection leaves
 * the last shown account in place.
 */
package com.pririnor.welritec.payments.transport.ui

import com.pririnor.welritec.payments.core.domain.entity.WelriTecPaymentsBankAccount
import kotlinx.coroutines.flow.filter

internal suspend fun TransportRefundWithdrawalMainFragment.observeSelectedBankAccount() {
    viewModel.selectedBankAccount.flow.filter { it != WelriTecPaymentsBankAccount.empty }
        .collect(BankAccountCollector(this))
}
