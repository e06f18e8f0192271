/*
 * Full-expand listener that performs no action when invoked and keeps no state.
 */
package com.pririnor.welritec.payments.core.dialog.pointAndBankAccount

internal object OnFullExpandListener : () -> Unit {
  override fun invoke() {
  }
}
