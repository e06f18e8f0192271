/*
 * Wraps a refund reply so it can be read through ResponseParser, with request and response codes.
 */
package com.pririnor.welritec.payments.transport.data.model

import kotlinx.serialization.Serializable
import payment.request.ResponseParser

/**
 * A reply without a result still decodes, because result defaults to an all-empty
 * SetEzlRefundResult.
 */
@Serializable
data class SetEzlRefundResponse(
    override val requestCode: Int,
    override val responseCode: Int,
    override val result: SetEzlRefundResult = SetEzlRefundResult(),
) : ResponseParser<SetEzlRefundResult>
