/*
 * Subtype of EzlApiException that takes no arguments, fixing the codes at -2 and -1 and keeping
 * the base's empty message.
 */
package com.pririnor.welritec.payments.transport.exception

class EzlInitializationException : EzlApiException(
    requestCode = -2,
    responseCode = -1
) {

    override fun toString(): String {
        return "EzlInitializationException : requestCode=$requestCode, responseCode=$responseCode"
    }
}
