package com.pririnor.welritec.payments.transport.data.model

import kotlinx.serialization.Serializable
import payment.request.ResponseParser

/**
 * Decoding fails unless requestCode, responseCode and result are all present, since none has a
 * default.
 */
@Serializable
internal data class ReserveNPayChargeResponse (
    val requestCode: Int,
    val responseCode: Int,
    override val result: ReserveNPayChargeResult,
): ResponseParser<ReserveNPayChargeResult> {

    override fun a(): Int {
        return responseCode
    }

    override fun b(): Int {
        return requestCode
    }
}
