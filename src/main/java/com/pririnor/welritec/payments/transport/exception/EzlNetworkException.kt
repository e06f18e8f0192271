/*
 * Subtype of EzlApiException that hands its three values straight to the base; toString prints
 * them with field names under its own label.
 */
package com.pririnor.welritec.payments.transport.exception

class EzlNetworkException(
    requestCode: Int,
    responseCode: Int,
    responseMessage: String
) : EzlApiException(
    requestCode = requestCode,
    responseCode = responseCode,
    responseMessage = responseMessage
) {

    override fun toString(): String {
        return "EzlNetworkException : requestCode=$requestCode, responseCode=$responseCode, responseMessage=$responseMessage"
    }
}
