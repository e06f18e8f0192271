/*
 * Subtype of EzlApiException adding no state; its three values go to the base, and toString prints
 * them as a plain comma-separated list.
 */
package com.pririnor.welritec.payments.transport.exception

class EzlUnregisterException(
    requestCode: Int,
    responseCode: Int,
    responseMessage: String,
) : EzlApiException(
    requestCode = requestCode,
    responseCode = responseCode,
    responseMessage = responseMessage
) {

    override fun toString(): String {
        return "EzlUnregisterException: $requestCode, $responseCode, $responseMessage"
    }
}
