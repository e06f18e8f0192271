/*
 * Balance-hiding change callback that ignores the checked value and does nothing.
 */
package com.pririnor.welritec.payments.core.dialog.pointAndBankAccount

internal object OnChangedBalanceHidingChecked : (Boolean) -> Unit {
  override fun invoke(checked: Boolean) {
  }
}
