/*
 * Immutable result that pairs a request id and timestamp with a single Identification.
 */
package com.pririnor.welritec.recognize.idcard.domain.recognize.entity

data class IdentificationResult(
    val requestId: String,
    val timestamp: Long,
    val identification: Identification,
)
