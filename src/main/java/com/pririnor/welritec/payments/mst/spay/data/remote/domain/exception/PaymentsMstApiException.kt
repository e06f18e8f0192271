/*
 * Unchecked, open exception whose message is resultMessage, keeping the code and raw payload.
 */
package com.pririnor.welritec.payments.mst.spay.data.remote.domain.exception

internal open class PaymentsMstApiException(
    val resultCode: String,
    val resultMessage: String,
    val result: Any?
) : RuntimeException(resultMessage)
