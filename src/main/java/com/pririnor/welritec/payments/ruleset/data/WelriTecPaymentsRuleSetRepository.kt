/*
 * Public repository contract. Validation yields a domain payment payload, while parsing rules stay
 * in their data-model form.
 */
package com.pririnor.welritec.payments.ruleset.data

import com.pririnor.welritec.payments.ruleset.data.model.WelriTecPaymentsRulesResult
import com.pririnor.welritec.payments.ruleset.domain.WelriTecPaymentsOverseasMpmPaymentPayload

interface WelriTecPaymentsRuleSetRepository {
    suspend fun getOverseasQRCodeValidation(code: String): WelriTecPaymentsOverseasMpmPaymentPayload

    suspend fun getParsingRules(): WelriTecPaymentsRulesResult
}
