/*
 * Describes one payments rule decoded with kotlinx.serialization, mapping JSON keys through
 * SerialName onto the Value-suffixed properties.
 */
package com.pririnor.welritec.payments.ruleset.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Missing uri, emvRuleEntities or skipRemoteIdentification keys decode to an empty string, an
 * empty list and false; the other four fields are required.
 */
@Serializable
data class WelriTecPaymentsRuleModel(
    @SerialName("resolvingServiceCode") val resolvingServiceCodeValue: String,
    @SerialName("countryCode") val countryCodeValue: String,
    val comment: String,
    @SerialName("parsingType") val parsingTypeValue: WelriTecPaymentsParsingType,
    @SerialName("uri") val uriValue: String = "",
    @SerialName("emvRuleEntities") val emvRuleEntitiesValue: List<WelriTecPaymentsEmvRuleEntity> = emptyList(),
    @SerialName("skipRemoteIdentification") val skipRemoteIdentificationValue: Boolean = false,
)
