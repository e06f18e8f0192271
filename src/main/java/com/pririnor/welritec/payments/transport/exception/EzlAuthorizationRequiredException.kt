/*
 * Subtype of EzlApiException that forwards all three values unchanged to the base, so catch blocks
 * can tell it apart by type; toString only swaps the label.
 */
package com.pririnor.welritec.payments.transport.exception

class EzlAuthorizationRequiredException(
    requestCode: Int,
    responseCode: Int,
    responseMessage: String,
) : EzlApiException(
    requestCode = requestCode,
    responseCode = responseCode,
    responseMessage = responseMessage
) {

    override fun toString(): String {
        return "EzlAuthorizationRequiredException : requestCode=$requestCode, responseCode=$responseCode, responseMessage=$responseMessage"
    }
}
