/*
 * Serializable wrapper that pairs a request code and a response code with a
 * ConfirmNPayChargeResult, exposed through ResponseParser's overridden properties.
 */
package com.pririnor.welritec.payments.transport.data.model

import kotlinx.serialization.Serializable
import payment.request.ResponseParser

@Serializable
data class ConfirmNPayChargeResponse(
    override val requestCode: Int,
    override val responseCode: Int,
    override val result: ConfirmNPayChargeResult,
) : ResponseParser<ConfirmNPayChargeResult>
