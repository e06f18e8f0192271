package com.pririnor.welritec.payments.transport.data.model

import kotlinx.serialization.Serializable
import payment.request.ResponseParser

/**
 * Unlike the fee info response, result here is one object, not a list.
 */
@Serializable
internal data class GetEzlHceUseListResponse(
    override val requestCode: Int,
    override val responseCode: Int,
    override val result: GetEzlHceUseListResult,
) : ResponseParser<GetEzlHceUseListResult>
