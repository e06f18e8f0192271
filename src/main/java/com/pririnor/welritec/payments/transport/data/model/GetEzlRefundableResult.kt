package com.pririnor.welritec.payments.transport.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * 환불가능금액 결과
 *
 * @property isRefundable 환불가능여부
 * @property refundableAmount 환불가능금액
 * @property notRefundableAmount 환불불가능금액
 * @property refundFee 환불수수료
 */
@Serializable
data class GetEzlRefundableResult(
    @SerialName("환불가능여부")
    val isRefundable: String = "N",

    @SerialName("환불가능금액")
    val refundableAmount: String = "",

    @SerialName("환불불가능금액")
    val notRefundableAmount: String = "",

    @SerialName("환불수수료")
    val refundFee: String = "",
)
