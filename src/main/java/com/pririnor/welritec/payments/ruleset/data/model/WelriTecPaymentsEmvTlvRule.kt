package com.pririnor.welritec.payments.ruleset.data.model

import kotlinx.serialization.Serializable

/**
 * Only tag is required when decoding; subTlvRule nests one rule inside another.
 */
@Serializable
internal data class WelriTecPaymentsEmvTlvRule(
    val tag: String,
    val value: String = "",
    val subTlvRule: WelriTecPaymentsEmvTlvRule? = null,
    val matchingMode: WelriTecPaymentsQrMatchingMode = WelriTecPaymentsQrMatchingMode.UNKNOWN,
    val lengthCriteria: Int = 0
)
