/*
 * Holds the decoded issue-status payload; issued is false when the key is absent.
 */
package com.pririnor.welritec.payments.transport.data.model

import kotlinx.serialization.Serializable

@Serializable
data class GetNPayTransportIssueStatusData(
    val issued: Boolean = false,
)
