/*
 * Wraps one bank account as a function value, so invoking it with any callback reports that fixed
 * account as selected.
 */
package com.pririnor.welritec.payments.core.dialog.pointAndBankAccount

import com.pririnor.welritec.payments.core.dialog.bankaccount.WelriTecPaymentsBankAccountCallback
import com.pririnor.welritec.payments.core.domain.entity.WelriTecPaymentsBankAccount

internal class BankAccountAdapterAction(
  private val account: WelriTecPaymentsBankAccount
) : (WelriTecPaymentsBankAccountCallback) -> Unit {
  /**
   * Each call forwards the account captured at construction, so repeated calls notify the callback
   * repeatedly.
   */
  override fun invoke(callback: WelriTecPaymentsBankAccountCallback) {
    callback.onBankAccountSelected(account)
  }
}
