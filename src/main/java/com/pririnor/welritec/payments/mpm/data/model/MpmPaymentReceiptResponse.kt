/*
 * Fits the receipt result into PayResponse; code and message are required, but an absent result
 * decodes empty.
 */
package com.pririnor.welritec.payments.mpm.data.model

import com.pririnor.welritec.payments.core.data.model.PayResponse
import kotlinx.serialization.Serializable

@Serializable
data class MpmPaymentReceiptResponse(
    override val code: String,
    override val message: String,
    override val result: MpmPaymentReceiptResult = MpmPaymentReceiptResult(),
) : PayResponse<MpmPaymentReceiptResult>
