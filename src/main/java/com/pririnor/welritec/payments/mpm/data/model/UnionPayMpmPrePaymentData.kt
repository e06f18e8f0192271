package com.pririnor.welritec.payments.mpm.data.model

import kotlinx.serialization.Serializable

/**
 * 결제 준비 데이터
 */
@Serializable
public data class UnionPayMpmPrePaymentData(
    val paymentId: String = "",
    val sessionKey: String = "",
)
