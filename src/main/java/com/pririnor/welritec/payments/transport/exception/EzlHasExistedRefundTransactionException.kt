/*
 * Subtype of EzlApiException that forwards its three values to the base; toString lists them
 * comma-separated without field names, unlike the base format.
 */
package com.pririnor.welritec.payments.transport.exception

class EzlHasExistedRefundTransactionException(
    requestCode: Int,
    responseCode: Int,
    responseMessage: String
) : EzlApiException(
    requestCode = requestCode,
    responseCode = responseCode,
    responseMessage = responseMessage
) {

    override fun toString(): String = "EzlHasExistedRefundTransactionException: $requestCode, $responseCode, $responseMessage"
}
