/*
 * Base unchecked exception that carries a request id; every exception type shown here extends it.
 */
package com.pririnor.welritec.recognize.idcard.exception

open class IdentificationException(
    val requestId: String,
    message: String? = null,
    cause: Throwable? = null
) : RuntimeException(message, cause) {
    /**
     * Adds the request id after Throwable's usual class-name-and-message text.
     */
    override fun toString(): String {
        return super.toString() + ", requestId = $requestId"
    }
}
