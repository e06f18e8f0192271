package com.pririnor.welritec.payments.transport.data.model

import kotlinx.serialization.Serializable
import payment.request.ResponseParser

/**
 * Decoding fails unless requestCode, responseCode and result are all present, since none has a
 * default.
 */
@Serializable
internal data class ReserveNPayChargeResponse (
    override val requestCode: Int,
    override val responseCode: Int,
    override val result: ReserveNPayChargeResult,
): ResponseParser<ReserveNPayChargeResult>
