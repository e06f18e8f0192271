package com.pririnor.welritec.payments.mpm.data.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class MpmPrePaymentRequest(
    val reserveId: String,

    val merchantNo: Long,

    val amount: Long,

    @Transient
    val amountDouble: Double = 0.0,

    @Transient
    val currency: String = "",

    val payMethod: MpmPaymentMethod, // 결제 수단 구분

    val autoCharge: AutoCharge?= null, // 자동 결제 여부 ⭐

    val card: MpmCreditCard? = null // 카드 결제일경우 카드 정보
) {
    companion object
}
