/*
 * Suspending function taking a point-detail callback; it returns at once, never suspending and
 * never calling that callback.
 */
package com.pririnor.welritec.payments.core.dialog.pointAndBankAccount

import com.pririnor.welritec.payments.core.domain.entity.PaymentsPointDetail

internal object OnReceivedNPayPoint : suspend ((PaymentsPointDetail) -> Unit) -> Unit {
  override suspend fun invoke(callback: (PaymentsPointDetail) -> Unit) {
  }
}
