/*
 * Serializable charge result holding url and params strings, each empty when absent from decoded
 * input.
 */
package com.pririnor.welritec.payments.transport.data.model

import kotlinx.serialization.Serializable

@Serializable
data class ReserveNPayChargeResult (
    val url: String = "",
    val params: String = ""
)
