/*
 * Nests a single rule model under the "rule" key for decoding.
 */
package com.pririnor.welritec.payments.ruleset.data.model

import kotlinx.serialization.Serializable

@Serializable
internal data class WelriTecPaymentsRulesResourceResult(
    val rule: WelriTecPaymentsRulesResourceModel
)
