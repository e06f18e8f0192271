/*
 * Holds a serializable currency-pair exchange rate; missing fields default to empty currencies and
 * a 0.0 rate.
 */
package com.pririnor.welritec.payments.mpm.data.model

import kotlinx.serialization.Serializable

@Serializable
data class OverseasMpmReservationExchangeRate(
    val baseCurrency: String = "",
    val counterCurrency: String = "",
    val rate: Double = 0.0,
)
