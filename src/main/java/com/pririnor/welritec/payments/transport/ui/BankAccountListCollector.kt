/*
 * Turns bank-account list results into a selected account and a visible UI state. An error or an
 * empty list clears the selection to the empty account. A non-empty list keeps any existing
 * choice, or selects the first account when nothing is chosen.
 */
package com.pririnor.welritec.payments.transport.ui

import com.pririnor.welritec.payments.core.domain.entity.WelriTecPaymentsBankAccount
import bankaccount.BankAccountListState
import kotlinx.coroutines.flow.FlowCollector

internal class BankAccountListCollector(private val fragment: TransportRefundWithdrawalMainFragment) : FlowCollector<BankAccountListState> {

    override suspend fun emit(value: BankAccountListState) {
        // Clearing the selection here does not blank the account views, because the
        // selected-account observer filters out the empty account and keeps the last rendered one.
        if (value == BankAccountListState.Error) {
            fragment.viewModel.selectBankAccount(WelriTecPaymentsBankAccount.empty)
            fragment.showBankAccountUiState(TransportRefundWithdrawalMainFragment.BankAccountUiState.ERROR)
        } else {
            if (value.accounts.isNotEmpty()) {
                // Only pick the first account when nothing has been selected yet
                if (fragment.viewModel.selectedBankAccount.flow.value == WelriTecPaymentsBankAccount.empty) {
                    // The selection persists across list refreshes: if account B was chosen and
                    // the list re-emits [A, B], B stays selected.
                    fragment.viewModel.selectBankAccount(value.accounts.first())
                }
                fragment.showBankAccountUiState(TransportRefundWithdrawalMainFragment.BankAccountUiState.SUCCESS)
            } else {
                fragment.viewModel.selectBankAccount(WelriTecPaymentsBankAccount.empty)
                fragment.showBankAccountUiState(TransportRefundWithdrawalMainFragment.BankAccountUiState.EMPTY)
            }
            // Reached for both the success and the empty outcome.
            fragment.hideProgress()
        }
    }
}
