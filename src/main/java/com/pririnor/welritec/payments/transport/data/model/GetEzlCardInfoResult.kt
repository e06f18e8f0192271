/*
 * Card details decoded by kotlinx.serialization, where each Korean-labelled JSON key maps onto one
 * property.
 */
package com.pririnor.welritec.payments.transport.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field has a default, so missing keys decode as an empty string or zero.
 */
@Serializable
data class GetEzlCardInfoResult(
    @SerialName("카드번호") val cardNumber: String = "",
    @SerialName("카드잔액") val balance: Int = 0,
    @SerialName("권종") val cardType: String = "",
    @SerialName("선불잔액") val prepaidBalance: Int = 0,
    @SerialName("후불잔액") val postpaidBalance: Int = 0
)
