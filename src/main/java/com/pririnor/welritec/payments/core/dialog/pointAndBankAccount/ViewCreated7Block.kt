/*
 * Suspending block that asks the fragment to refresh its bank accounts and then collects the bank
 * account flow built for that fragment and referrer. Each list the flow emits goes to a
 * ViewCreated7Collector carrying the same URL, referrer and flags, which hands it to
 * handleBankAccountList.
 */
package com.pririnor.welritec.payments.core.dialog.pointAndBankAccount

import com.pririnor.welritec.payments.core.referrer.WelriTecPaymentsReferrer
import kotlinx.coroutines.CoroutineScope
import welritec.payments.model.WelriTecPaymentsBankAccountList

internal class ViewCreated7Block(
  private val fragment: WelriTecPaymentsPointAndBankAccountsBaseBottomSheetFragment,
  private val referrer: WelriTecPaymentsReferrer,
  private val accountRegisterUrl: String,
  private val useDepositMode: Boolean,
  private val isFirstLaunch: Boolean
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    // The refresh request runs to completion before the flow is created and collected.
    fragment.onUpdateBankAccounts()
    // The flow never completes, so collecting suspends until the scope is cancelled.
    WelriTecPaymentsPointAndBankAccountsBaseBottomSheetFragment.createBankAccountFlow(fragment, referrer)
        .collect(ViewCreated7Collector<WelriTecPaymentsBankAccountList>(fragment, accountRegisterUrl,
            referrer, useDepositMode, isFirstLaunch))
  }
}
