package com.pririnor.welritec.payments.transport.data.model

import kotlinx.serialization.Serializable
import payment.request.ResponseParser

/**
 * No defaults here, so decoding fails unless all three fields are present.
 */
@Serializable
internal data class GetEzlIssueStatusResponse(
    override val requestCode: Int,
    override val responseCode: Int,
    override val result: GetEzlIssueStatusResult
) : ResponseParser<GetEzlIssueStatusResult>
