/*
 * Bank-account selection handler that accepts the chosen account and returns without using it or
 * changing anything.
 */
package com.pririnor.welritec.payments.core.dialog.pointAndBankAccount

import com.pririnor.welritec.payments.core.domain.entity.WelriTecPaymentsBankAccount

internal object OnSelectedBankAccount : (WelriTecPaymentsBankAccount) -> Unit {
  override fun invoke(it: WelriTecPaymentsBankAccount) {
  }
}
