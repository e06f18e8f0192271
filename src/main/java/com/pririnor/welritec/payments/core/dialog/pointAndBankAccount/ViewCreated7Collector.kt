/*
 * Flow collector used by ViewCreated7Block: each emitted bank account list is sent to the
 * fragment's static handleBankAccountList together with the registration URL, referrer,
 * deposit-mode flag and first-launch flag given at construction. Nothing is kept between
 * emissions, so the same settings apply to each list.
 */
package com.pririnor.welritec.payments.core.dialog.pointAndBankAccount

import com.pririnor.welritec.payments.core.referrer.WelriTecPaymentsReferrer
import kotlinx.coroutines.flow.FlowCollector
import welritec.payments.model.WelriTecPaymentsBankAccountList

class ViewCreated7Collector<T>(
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
