/*
 * Recognition failure tied to a request id, with an optional message and cause.
 */
package com.pririnor.welritec.recognize.idcard.exception

class RecognitionException(
    requestId: String,
    message: String? = null,
    cause: Throwable? = null
) : IdentificationException(
    requestId,
    message,
    cause
)
