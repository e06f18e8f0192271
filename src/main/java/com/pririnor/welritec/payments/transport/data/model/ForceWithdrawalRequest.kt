/*
 * Carries a card number as the only field of a serializable request body.
 */
package com.pririnor.welritec.payments.transport.data.model

import kotlinx.serialization.Serializable

@Serializable
data class ForceWithdrawalRequest(
    val cardNo: String,
)
