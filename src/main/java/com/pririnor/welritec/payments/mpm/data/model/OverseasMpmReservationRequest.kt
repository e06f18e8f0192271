/*
 * Serializable request whose partner and codeValue must both be present when decoding.
 */
package com.pririnor.welritec.payments.mpm.data.model

import kotlinx.serialization.Serializable

@Serializable
data class OverseasMpmReservationRequest(
    val partner: String,
    val codeValue: String,
    val localPaymentAmount: String? = null,
    val localPaymentCurrency: String? = null
)
