/*
 * Bank-account refresh hook whose invocation does nothing; the singleton keeps no state.
 */
package com.pririnor.welritec.payments.core.dialog.pointAndBankAccount

internal object OnUpdateBankAccounts : () -> Unit {
  override fun invoke() {
  }
}
