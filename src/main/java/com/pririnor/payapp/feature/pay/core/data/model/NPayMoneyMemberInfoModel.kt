/*
 * Serializable member info; any field missing from the input decodes as an empty string.
 */
package com.pririnor.payapp.feature.pay.core.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * bankCode is read from and written under the serialized key memberType.
 */
@Serializable
data class NPayMoneyMemberInfoModel(
    val version: String = "",
    val account: String = "",
    @SerialName("memberType")
    val bankCode: String = "",
)
