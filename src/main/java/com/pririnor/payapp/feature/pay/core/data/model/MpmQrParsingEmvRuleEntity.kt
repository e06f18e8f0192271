/*
 * Wraps a serializable list of MpmQrParsingEmvTlvRule, which decodes to an empty list when absent.
 */
package com.pririnor.payapp.feature.pay.core.data.model

import kotlinx.serialization.Serializable

@Serializable
data class MpmQrParsingEmvRuleEntity(
    val emvTlvRules: List<MpmQrParsingEmvTlvRule> = emptyList()
)
