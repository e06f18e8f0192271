package com.pririnor.welritec.payments.ruleset.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Holds the list of [WelriTecPaymentsEmvTlvRule] entries.
 */
@Serializable
data class WelriTecPaymentsEmvRuleEntity(
    @SerialName("emvTlvRules") val tlvRules: List<WelriTecPaymentsEmvTlvRule> = emptyList()
)
