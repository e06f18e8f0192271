/*
 * Subtype of EzlApiException that passes its three values to the base untouched and prints them as
 * a bare comma-separated list.
 */
package com.pririnor.welritec.payments.transport.exception

class EzlHasNoAmountException(
    requestCode: Int,
    responseCode: Int,
    responseMessage: String
) : EzlApiException(
    requestCode = requestCode,
    responseCode = responseCode,
    responseMessage = responseMessage
) {

    override fun toString(): String {
        return "EzlHasNoAmountException: $requestCode, $responseCode, $responseMessage"
    }
}
