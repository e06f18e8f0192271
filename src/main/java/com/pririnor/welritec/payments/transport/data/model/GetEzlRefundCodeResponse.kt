/*
 * Serializable response that pairs request and response codes with a refund-code result, exposed
 * through ResponseParser.
 */
package com.pririnor.welritec.payments.transport.data.model

import kotlinx.serialization.Serializable
import payment.request.ResponseParser

/**
 * If the payload has no result field, it decodes to a default-constructed GetEzlRefundCodeResult.
 */
@Serializable
data class GetEzlRefundCodeResponse(
    override val requestCode: Int,
    override val responseCode: Int,
    override val result: GetEzlRefundCodeResult = GetEzlRefundCodeResult(),
) : ResponseParser<GetEzlRefundCodeResult>
