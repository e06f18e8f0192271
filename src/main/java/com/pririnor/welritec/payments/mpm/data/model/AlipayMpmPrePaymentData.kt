/*
 * Serializable pre-payment payload whose two fields default to empty when absent.
 */
package com.pririnor.welritec.payments.mpm.data.model

import kotlinx.serialization.Serializable

@Serializable
data class AlipayMpmPrePaymentData(
    val paymentId: String = "",
    val sessionKey: String = "",
)
