/*
 * Serializable rule holding a tag, an expected value, a matching mode, a length criterion and an
 * optional nested rule.
 */
package com.pririnor.payapp.feature.pay.core.data.model

import kotlinx.serialization.Serializable

/**
 * Fields missing from serialized input take their defaults, and subTlvRule lets rules nest to any
 * depth.
 */
@Serializable
data class MpmQrParsingEmvTlvRule(
    val tag: String,
    val value: String = "",
    val subTlvRule: MpmQrParsingEmvTlvRule? = null,
    val matchingMode: QrMatchingMode = QrMatchingMode.UNKNOWN,
    val lengthCriteria: Int = 0,
)
