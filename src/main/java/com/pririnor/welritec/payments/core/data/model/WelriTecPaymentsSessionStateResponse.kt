package com.pririnor.welritec.payments.core.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * 결제 세션 상태 응답 모델
 *
 * @property code 응답 코드
 * @property message 응답 메시지
 * @property result 응답 결과
 */
@Serializable
data class WelriTecPaymentsSessionStateResponse(
    @SerialName("code") override val code: String,
    @SerialName("message") override val message: String,
    @SerialName("result") override val result: WelriTecPaymentsSessionStateResult = WelriTecPaymentsSessionStateResult(),
) : PayResponse<WelriTecPaymentsSessionStateResult>
