/*
 * Serializable holder of two strings, each defaulting to empty when absent from input.
 */
package com.pririnor.welritec.payments.mpm.data.model

import kotlinx.serialization.Serializable

@Serializable
data class OverseasMpmIdentificationExtraData(
    val userAgent: String = "",
    val acDecodeConfig: String = ""
)
