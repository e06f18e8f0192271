/*
 * Bundles one payment's status, last-used saved method, id, currency and amounts into a single
 * immutable value.
 */
package app.mpm.alipay

import com.pririnor.welritec.payments.mpm.domain.entity.MpmPaymentStatus

/**
 * paymentAmount, lastUsedAccId and both draw amounts are nullable, so readers must handle their
 * absence.
 */
data class MpmPaymentSdkResult(
    val paymentStatus: MpmPaymentStatus,
    val lastUsedPaymentMethod: SavedPaymentMethod,
    val paymentId: String,
    val paymentAmount: Double?,
    val paymentCurrencyCode: String,
    val paymentKrwAmount: Long,
    val lastUsedAccId: Long?,
    val drawAmount: Long?,
    val drawOneMoreAmount: Long?,
)
