/*
 * Serializable amount and currency pair; absent fields decode as 0.0 and empty.
 */
package com.pririnor.welritec.payments.mpm.data.model

import kotlinx.serialization.Serializable

@Serializable
data class MpmPromotionSavingInfo(
    val amount: Double = 0.0,
    val currency: String = "",
)
