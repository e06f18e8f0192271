package com.pririnor.welritec.payments.core.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * 결제 세션 상태 요청 바디 모델
 *
 * @property payStatus 결제 상태
 * @property paymentId 결제 ID
 * @property failCode 결제 실패 코드
 * @property failMessage 결제 실패 메시지
 */
@Serializable
data class WelriTecPaymentsSessionStateBody(
    @SerialName("payStatus") val payStatus: String = "",
    @SerialName("paymentId") val paymentId: String = "",
    @SerialName("failCode") val failCode: String = "",
    @SerialName("failMessage") val failMessage: String = "",
)
