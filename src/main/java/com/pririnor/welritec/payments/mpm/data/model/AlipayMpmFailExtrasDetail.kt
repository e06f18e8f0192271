/*
 * Serializable pair of strings, actionType and sdkActionPayload, each decoding as empty when
 * absent.
 */
package com.pririnor.welritec.payments.mpm.data.model

import kotlinx.serialization.Serializable

@Serializable
data class AlipayMpmFailExtrasDetail(
    val actionType: String = "",
    val sdkActionPayload: String = ""
)
