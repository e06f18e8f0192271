package com.pririnor.welritec.payments.mpm.data.model

import kotlinx.serialization.Serializable

/**
 * 알리페이 MPM 디코드 할인 정보 모델
 */
@Serializable
data class AlipayMpmDecodeDiscountInfo(
    val amount: Double = 0.0,
    val currency: String = ""
)
