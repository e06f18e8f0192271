package com.pririnor.welritec.payments.ruleset.data.model

import kotlinx.serialization.Serializable

/**
 * Decoding fails without the first four fields; uri, emvRuleEntities and skipRemoteIdentification
 * fall back to defaults when absent.
 */
@Serializable
data class WelriTecPaymentsRuleModel(
    val resolvingServiceCode: String,
    val countryCode: String,
    val comment: String,
    val parsingType: WelriTecPaymentsParsingType,
    val uri: String = "",
    val emvRuleEntities: List<WelriTecPaymentsEmvRuleEntity> = emptyList(),
    val skipRemoteIdentification: Boolean = false,
)
