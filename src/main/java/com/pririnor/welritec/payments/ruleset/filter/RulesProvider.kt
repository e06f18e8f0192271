/*
 * Supplies the parsing rules currently in effect, plus a fixed fallback set.
 */
package com.pririnor.welritec.payments.ruleset.filter

import com.pririnor.welritec.payments.ruleset.data.model.WelriTecPaymentsRulesResult

interface RulesProvider {
    fun getRules(): WelriTecPaymentsRulesResult
    val defaultRules: WelriTecPaymentsRulesResult
}
