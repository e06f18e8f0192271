/*
 * Serializable pair of a bank code and a bank name, decoded from Korean-named JSON keys; absent
 * keys decode as empty strings.
 */
package com.pririnor.welritec.payments.transport.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class EzlBankCodeModel(
    @SerialName("은행코드")
    val bankCode: String = "",
    @SerialName("은행명")
    val bankName: String = ""
)
