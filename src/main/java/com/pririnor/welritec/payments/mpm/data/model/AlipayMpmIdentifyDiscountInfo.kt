/*
 * Serializable amount and currency pair; missing fields decode as 0.0 and empty.
 */
package com.pririnor.welritec.payments.mpm.data.model

import kotlinx.serialization.Serializable

@Serializable
data class AlipayMpmIdentifyDiscountInfo(
    val amount: Double = 0.0,
    val currency: String = ""
)
