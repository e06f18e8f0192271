/*
 * Serializable code-and-message response whose result falls back to an empty PayPwInfoModel when
 * missing.
 */
package com.pririnor.welritec.auth.core.data.model

import kotlinx.serialization.Serializable

@Serializable
data class PayPwInfoResponse(
    override val code: String,
    override val message: String,
    val result: PayPwInfoModel = PayPwInfoModel(),
) : JalsaNoResponse
