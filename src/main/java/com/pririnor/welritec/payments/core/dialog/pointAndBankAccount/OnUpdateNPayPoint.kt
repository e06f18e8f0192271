/*
 * Point refresh hook that performs no work when invoked and stores nothing.
 */
package com.pririnor.welritec.payments.core.dialog.pointAndBankAccount

internal object OnUpdateNPayPoint : () -> Unit {
  override fun invoke() {
  }
}
