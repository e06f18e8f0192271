/*
 * Serializable holder for a UnionPay payment id, idNo and user auth code.
 */
package com.pririnor.welritec.payments.mpm.data.model

import kotlinx.serialization.Serializable

@Serializable
data class UnionPayAuthCodeData(
    val paymentId: String = "",
    val idNo: String = "",
    val userAuthCode: String = "",
)
