/*
 * Verification API error that keeps the bff code and message, the fail code and message, and
 * optional extras.
 */
package com.pririnor.welritec.recognize.idcard.exception

/**
 * The extras are not part of the message, which has the form bffCode : bffMessage (failCode :
 * failMessage).
 */
class VerificationApiException(
    requestId: String,
    val bffCode: String,
    val bffMessage: String,
    val failCode: String?,
    val failMessage: String?,
    val failExtras: Map<String, String>?,
) : IdentificationException(
    requestId,
    message = "$bffCode : $bffMessage ($failCode : $failMessage)"
)
