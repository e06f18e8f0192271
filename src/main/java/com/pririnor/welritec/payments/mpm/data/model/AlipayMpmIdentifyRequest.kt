/*
 * Serializable body with one required codeValue; decoding fails when it is missing.
 */
package com.pririnor.welritec.payments.mpm.data.model

import kotlinx.serialization.Serializable

@Serializable
data class AlipayMpmIdentifyRequest(
    val codeValue: String
)
