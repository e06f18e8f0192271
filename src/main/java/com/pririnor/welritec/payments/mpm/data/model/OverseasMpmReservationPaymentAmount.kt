/*
 * Serializable amount and currency; fields absent from the input decode as 0.0 and "".
 */
package com.pririnor.welritec.payments.mpm.data.model

import kotlinx.serialization.Serializable

@Serializable
data class OverseasMpmReservationPaymentAmount(
    val amount: Double = 0.0,
    val currency: String = ""
)
