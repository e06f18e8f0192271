package com.pririnor.welritec.payments.core.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * 결제 화면 url 모음 model
 *
 * @property pointHistoryUrl 포인트 이력 url
 * @property payMoneyHistoryUrl 페이머니 이력 url
 * @property accountRegisterUrl 계좌 등록 url
 * @property pointPriorityUrl 포인트 우선순위 url
 *
 */
@Serializable
data class WelriTecPaymentsLinkResult(
    @SerialName(value = "pointHistory")
    val pointHistoryUrl: String = "",
    @SerialName(value = "paymoneyHistory")
    val payMoneyHistoryUrl: String = "",
    @SerialName(value = "accountRegister")
    val accountRegisterUrl: String = "",
    @SerialName(value = "pointPriority")
    val pointPriorityUrl: String = "",
)
