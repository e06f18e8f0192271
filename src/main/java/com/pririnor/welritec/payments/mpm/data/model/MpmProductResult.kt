/*
 * Decoded MPM product name and amount; missing keys yield an empty name or zero amount.
 */
package com.pririnor.welritec.payments.mpm.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MpmProductResult(
    @SerialName("productName")
    val productName: String = "",
    @SerialName("amount")
    val amount: Long = 0,
)
