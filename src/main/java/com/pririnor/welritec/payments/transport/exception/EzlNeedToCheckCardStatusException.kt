/*
 * Extends RuntimeException directly rather than EzlApiException, so handlers catching
 * EzlApiException miss it; it keeps its own two codes.
 */
package com.pririnor.welritec.payments.transport.exception

class EzlNeedToCheckCardStatusException(
    val requestCode: Int,
    val responseCode: Int,
) : RuntimeException() {

    override fun toString(): String = "EzlNeedToCheckCardStatusException: $requestCode, $responseCode"
}
