package com.pririnor.welritec.payments.mpm.data.model

import kotlinx.serialization.Serializable

/**
 * 알리페이 MPM 결제 정보 디코드 요청 모델
 */
@Serializable
data class AlipayMpmDecodeRequest(
    val codeValue: String
)
