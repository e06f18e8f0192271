/*
 * Converts a QR transaction id response into the domain value, taking the id from the nested data
 * object and the session key from the top level of the response.
 */
package com.pririnor.payapp.feature.pay.core.data.mapper

import com.pririnor.payapp.core.support.OneWayMapper
import com.pririnor.payapp.feature.pay.core.data.model.NPayExQrTransactionIdResult
import app.payment.model.NPayExQrTransactionId

internal object NPayExQrTransactionIdMapper : OneWayMapper<NPayExQrTransactionIdResult, NPayExQrTransactionId> {
    override fun map(from: NPayExQrTransactionIdResult): NPayExQrTransactionId {
        return NPayExQrTransactionId(
            txId = from.data.transactionId,
            sessionKey = from.sessionKey,
        )
    }
}
