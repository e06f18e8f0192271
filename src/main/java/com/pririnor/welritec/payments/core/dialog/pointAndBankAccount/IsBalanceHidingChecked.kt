/*
 * Function object reporting balance hiding as checked: every call returns true.
 */
package com.pririnor.welritec.payments.core.dialog.pointAndBankAccount

internal object IsBalanceHidingChecked : () -> Boolean {
  override fun invoke(): Boolean {
    return true
  }
}
