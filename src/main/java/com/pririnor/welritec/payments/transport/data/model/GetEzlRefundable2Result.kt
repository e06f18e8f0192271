/*
 * Holds a serializable refund-eligibility result whose properties are mapped from short wire keys.
 */
package com.pririnor.welritec.payments.transport.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so keys missing from the payload decode as "N" with zero amounts
 * and an empty merchant number.
 */
@Serializable
data class GetEzlRefundable2Result(
    @SerialName("rpmPsbYn")
    val isRefundable: String = "N",    // 환급가능여부
    @SerialName("rpmPsbAmt")
    val refundableAmount: Int = 0,   // 환급가능금액
    @SerialName("rpmFeeAmt")
    val refundFeeAmount: Int = 0,    // 환급수수료금액
    @SerialName("rpmMchtNo")
    val refundMerchantNo: String = "",// 환급가맹점번호
)
