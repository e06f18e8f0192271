/*
 * Wraps the transport issue-status reply as a PayResponse, carrying a code, a message and a typed
 * result.
 */
package com.pririnor.welritec.payments.transport.data.model

import com.pririnor.welritec.payments.core.data.model.PayResponse
import kotlinx.serialization.Serializable

/**
 * Because result has a default, JSON with no result key still decodes and yields an empty result.
 */
@Serializable
data class GetNPayTransportIssueStatusResponse(
    override val code: String,
    override val message: String,
    override val result: GetNPayTransportIssueStatusResult = GetNPayTransportIssueStatusResult(),
) : PayResponse<GetNPayTransportIssueStatusResult>
