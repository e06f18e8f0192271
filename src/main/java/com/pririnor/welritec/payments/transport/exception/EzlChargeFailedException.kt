/*
 * Subtype of EzlApiException that also carries an EzlChargeReserveResult; both codes default to 0
 * but the message must always be given.
 */
package com.pririnor.welritec.payments.transport.exception

import com.pririnor.welritec.payments.transport.domain.entity.EzlChargeReserveResult

class EzlChargeFailedException(
    requestCode: Int = 0,
    responseCode: Int = 0,
    responseMessage: String,
    val result: EzlChargeReserveResult,
) : EzlApiException(
    requestCode = requestCode,
    responseCode = responseCode,
    responseMessage = responseMessage
) {

    override fun toString(): String {
        return "EzlChargeFailedException : requestCode=$requestCode, responseCode=$responseCode, responseMessage=$responseMessage, result=$result"
    }
}
