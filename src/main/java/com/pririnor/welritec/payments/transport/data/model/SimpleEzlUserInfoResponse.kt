/*
 * Wraps a user-info reply so it can be read through ResponseParser.
 */
package com.pririnor.welritec.payments.transport.data.model

import kotlinx.serialization.Serializable
import payment.request.ResponseParser

/**
 * Unlike the refund reply, result has no default, so decoding fails when the field is absent.
 */
@Serializable
data class SimpleEzlUserInfoResponse(
    override val requestCode: Int,
    override val responseCode: Int,
    override val result: SimpleEzlUserInfoResult,
) : ResponseParser<SimpleEzlUserInfoResult>
