package com.pririnor.payapp.feature.pay.core.data.model

import kotlinx.serialization.Serializable

/**
 * Defaults let JSON lacking any of these keys decode; an absent amount becomes 0.
 */
@Serializable
data class NPayFamilyReceiptAutoCharge(
    val chargeAmount: Long = 0,                           // 충전 요청 금액
    val bankCorpCode: String = "",                        // 은행 코드
    val bankCorpName: String = "",                        // 은행명
    val accountNumber: String = "",                       // 계좌번호
    val accountKey: String = ""                           // 계좌 키
)
