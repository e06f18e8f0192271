/*
 * Serializable response envelope pairing a code and message with a result that holds one rule,
 * typed through the PayResponse contract.
 */
package com.pririnor.welritec.payments.ruleset.data.model

import com.pririnor.welritec.payments.core.data.model.PayResponse
import kotlinx.serialization.Serializable

@Serializable
internal data class WelriTecPaymentsRulesResourceResponse(
    override val code: String,
    override val message: String,
    override val result: WelriTecPaymentsRulesResourceResult
) : PayResponse<WelriTecPaymentsRulesResourceResult>
