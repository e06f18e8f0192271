/*
 * Models one serializable EMV TLV rule as a tag plus an optional expected value, nested sub-rule,
 * matching mode and length criterion, each omitted field taking its default.
 */
package com.pririnor.welritec.payments.ruleset.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The JSON keys differ from the property names, and the nullable self-typed sub-rule lets one rule
 * describe a chain of nested TLVs.
 */
@Serializable
data class WelriTecPaymentsEmvTlvRule(
    @SerialName("tag") val tagString: String,
    @SerialName("value") val valueString: String = "",
    @SerialName("subTlvRule") val subTlvRuleOrNull: WelriTecPaymentsEmvTlvRule? = null,
    @SerialName("matchingMode") val matchingModeValue: WelriTecPaymentsQrMatchingMode = WelriTecPaymentsQrMatchingMode.UNKNOWN,
    @SerialName("lengthCriteria") val lengthCriteriaValue: Int = 0
)
