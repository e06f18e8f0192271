/*
 * Contract for getting code-validation results and parsing rules, implemented by the
 * Retrofit-backed remote source and consumed by the repository.
 */
package com.pririnor.welritec.payments.ruleset.data

import com.pririnor.welritec.payments.ruleset.data.model.WelriTecPaymentsQrCodeValidationResult
import com.pririnor.welritec.payments.ruleset.data.model.WelriTecPaymentsRulesResult

internal interface WelriTecPaymentsRuleSetDataSource {
    suspend fun getOverseasQRCodeValidation(code: String): WelriTecPaymentsQrCodeValidationResult

    suspend fun getParsingRules(): WelriTecPaymentsRulesResult
}
