package com.pririnor.welritec.payments.ruleset.data.model

import kotlinx.serialization.Serializable

/**
 * Holds the list of [WelriTecPaymentsEmvTlvRule] entries.
 */
@Serializable
internal data class WelriTecPaymentsEmvRuleEntity(
    val emvTlvRules: List<WelriTecPaymentsEmvTlvRule> = emptyList()
)
