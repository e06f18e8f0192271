package com.pririnor.welritec.payments.transport.data.model

import kotlinx.serialization.Serializable
import payment.ResponseParser

/**
 * No defaults here: decoding fails when requestCode, responseCode or result is absent.
 */
@Serializable
data class ConfirmNPayChargeResponse(
    val requestCode: Int,
    val responseCode: Int,
    override val result: ConfirmNPayChargeResult,
) : ResponseParser<ConfirmNPayChargeResult> {
    override fun requestCode() = requestCode

    override fun responseCode() = responseCode

}
