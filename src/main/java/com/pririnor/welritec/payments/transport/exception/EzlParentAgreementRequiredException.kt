/*
 * Subtype of EzlApiException that adds no fields; catch blocks distinguish it by type, and
 * toString labels each forwarded value by name.
 */
package com.pririnor.welritec.payments.transport.exception

class EzlParentAgreementRequiredException(
    requestCode: Int,
    responseCode: Int,
    responseMessage: String,
) : EzlApiException(
    requestCode = requestCode,
    responseCode = responseCode,
    responseMessage = responseMessage
) {

    override fun toString(): String {
        return "EzlParentAgreementRequiredException : requestCode=$requestCode, responseCode=$responseCode, responseMessage=$responseMessage"
    }
}
