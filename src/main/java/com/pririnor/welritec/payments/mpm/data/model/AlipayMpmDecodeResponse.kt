package com.pririnor.welritec.payments.mpm.data.model

import com.pririnor.welritec.payments.core.data.model.PayResponse
import kotlinx.serialization.Serializable

/**
 * 알리페이 MPM 결제 정보 디코드 응답 모델
 */
@Serializable
data class AlipayMpmDecodeResponse(
    override val code: String,
    override val message: String,
    override val result: AlipayMpmDecodeResult = AlipayMpmDecodeResult(),
) : PayResponse<AlipayMpmDecodeResult>
