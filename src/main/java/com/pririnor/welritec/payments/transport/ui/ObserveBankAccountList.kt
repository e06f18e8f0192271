/*
 * Feeds bank-account list states into BankAccountListCollector, skipping Loading so that only
 * finished results (accounts, empty or error) reach it.
 */
package com.pririnor.welritec.payments.transport.ui

import bankaccount.BankAccountListState
import kotlinx.coroutines.flow.filter

internal suspend fun TransportRefundWithdrawalMainFragment.observeBankAccountList() {
    viewModel.bankAccounts.flow.filter { it != BankAccountListState.Loading }.collect(BankAccountListCollector(this))
}
