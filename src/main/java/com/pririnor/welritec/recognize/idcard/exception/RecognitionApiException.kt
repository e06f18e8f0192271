/*
 * Recognition API error that keeps the bff code and message, the fail code and message, and
 * optional extras.
 */
package com.pririnor.welritec.recognize.idcard.exception

/**
 * The message reads bffCode : bffMessage (failCode : failMessage), and null fail fields print as
 * null, for example E1 : bad (null : null).
 */
class RecognitionApiException(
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
