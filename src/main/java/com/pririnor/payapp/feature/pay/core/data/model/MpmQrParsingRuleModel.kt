/*
 * Holds one serializable QR parsing rule, which pairs a resolving service code and a country with
 * a parsing type.
 */
package com.pririnor.payapp.feature.pay.core.data.model

import kotlinx.serialization.Serializable

/**
 * uri and emvRuleEntities have defaults, so decoded input may leave them out.
 */
@Serializable
data class MpmQrParsingRuleModel(
    val resolvingServiceCode: String,
    val countryCode: String,
    val comment: String,
    val parsingType: MpmQrParsingType,
    val uri: String = "",
    val emvRuleEntities: List<MpmQrParsingEmvRuleEntity> = emptyList(),
)
