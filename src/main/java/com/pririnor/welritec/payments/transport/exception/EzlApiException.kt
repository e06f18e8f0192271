/*
 * Base runtime exception carrying request code, response code and message, which default to 0, 0
 * and empty when a subclass omits them.
 */
package com.pririnor.welritec.payments.transport.exception

open class EzlApiException(
    val requestCode: Int = 0,
    val responseCode: Int = 0,
    val responseMessage: String = "",
) : RuntimeException() {

    override fun toString(): String {
        return "EzlApiException : requestCode=$requestCode, responseCode=$responseCode, responseMessage=$responseMessage"
    }
}
