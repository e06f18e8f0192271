/*
 * Wraps the parsing rules in one serializable result with a version tag.
 */
package com.pririnor.payapp.feature.pay.core.data.model

import kotlinx.serialization.Serializable

/**
 * Input that omits a field decodes as version "v1" with no rules.
 */
@Serializable
data class MpmQrParsingRulesResult(
    val ruleVersion: String = "v1",
    val rules: List<MpmQrParsingRuleModel> = emptyList(),
)
