/*
 * Subtype of EzlApiException that forwards its three values to the base unchanged; toString prints
 * them as a plain comma-separated list.
 */
package com.pririnor.welritec.payments.transport.exception

class EzlRefundException(
    requestCode: Int,
    responseCode: Int,
    responseMessage: String,
) : EzlApiException(
    requestCode = requestCode,
    responseCode = responseCode,
    responseMessage = responseMessage
) {

    override fun toString(): String {
        return "EzlRefundException: $requestCode, $responseCode, $responseMessage"
    }
}
