/*
 * Carries one decoded benefit entry; any field absent from the JSON defaults to an empty string,
 * false or zero, so partial payloads still decode.
 */
package com.pririnor.payapp.feature.pay.core.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class NPayFamilyBenefit(
    @SerialName("ruleType")
    val ruleType: String = "",
    @SerialName("membershipType")
    val membershipType: String = "",
    @SerialName("existMembership")
    val existMembership: Boolean = false,
    @SerialName("existBenefit")
    val existBenefit: Boolean = false,
    @SerialName("benefitAmount")
    val benefitAmount: Int = 0,
)
