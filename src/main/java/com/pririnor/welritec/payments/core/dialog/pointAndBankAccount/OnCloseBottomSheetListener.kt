/*
 * Close-sheet listener whose invocation does nothing; the singleton holds no state.
 */
package com.pririnor.welritec.payments.core.dialog.pointAndBankAccount

internal object OnCloseBottomSheetListener : () -> Unit {
  override fun invoke() {
  }
}
