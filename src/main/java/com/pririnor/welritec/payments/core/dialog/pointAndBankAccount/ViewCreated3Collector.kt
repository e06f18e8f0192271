/*
 * Flow collector that hands each emitted bank account list to the fragment's static
 * handleBankAccountList, along with the registration URL, referrer, deposit-mode flag and
 * first-launch flag fixed at construction. It stores nothing between emissions, so every list is
 * handled on its own with the same settings.
 */
package com.pririnor.welritec.payments.core.dialog.pointAndBankAccount

import com.pririnor.welritec.payments.core.referrer.WelriTecPaymentsReferrer
import kotlinx.coroutines.flow.FlowCollector
import welritec.payments.model.WelriTecPaymentsBankAccountList

class ViewCreated3Collector<T>(
  private val fragment: WelriTecPaymentsPointAndBankAccountsBaseBottomSheetFragment,
  private val accountRegisterUrl: String,
  private val referrer: WelriTecPaymentsReferrer,
  private val useDepositMode: Boolean,
  private val isFirstLaunch: Boolean
) : FlowCollector<WelriTecPaymentsBankAccountList> {
  override suspend fun emit(accountList: WelriTecPaymentsBankAccountList) {
    WelriTecPaymentsPointAndBankAccountsBaseBottomSheetFragment.handleBankAccountList(fragment,
        accountList, accountRegisterUrl, referrer, useDepositMode, isFirstLaunch)
  }
}
