/*
 * Middle layer of the response, which wraps the rule model under the JSON key rule.
 */
package com.pririnor.payapp.feature.pay.core.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MpmQrRulesResourceResult(
    @SerialName("rule")
    val rule: MpmQrRulesResourceModel
)
