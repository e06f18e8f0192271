/*
 * Agreement-sheet display listener that does nothing when invoked and holds no state.
 */
package com.pririnor.welritec.payments.core.dialog.pointAndBankAccount

internal object OnShowOpenBankingAgreementBottomSheet : () -> Unit {
  override fun invoke() {
  }
}
