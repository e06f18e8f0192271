/*
 * Holds payment identifiers, which default to empty strings when absent.
 */
package com.pririnor.welritec.payments.mpm.data.model

import kotlinx.serialization.Serializable

@Serializable
data class AlipayMpmPaymentData(
    val paymentId: String = "",
    val paymentHistId: String = "",
)
