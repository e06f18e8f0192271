/*
 * Public serializable holder of a rule version and a rule list.
 */
package com.pririnor.welritec.payments.ruleset.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class WelriTecPaymentsRulesResult(
    val ruleVersion: String = "v1",
    @SerialName("rules") val rulesValue: List<WelriTecPaymentsRuleModel> = emptyList(),
)
