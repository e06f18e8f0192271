package com.pririnor.welritec.payments.transport.data.model

import kotlinx.serialization.Serializable
import payment.request.ResponseParser

/**
 * No field has a default, so decoding fails when one is absent.
 */
@Serializable
internal data class GetEzlFeeInfoResponse(
    override val requestCode: Int,
    override val responseCode: Int,
    override val result: List<GetEzlFeeInfoItem>,
) : ResponseParser<List<GetEzlFeeInfoItem>>
