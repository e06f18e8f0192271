/*
 * Serializable ErrorDetail implementation whose only value, nextUrl, defaults to empty when absent
 * from input.
 */
package com.pririnor.welritec.payments.transport.data.model

import app.payment.error.ErrorDetail
import kotlinx.serialization.Serializable

@Serializable
data class TransportBffFailExtras(override val nextUrl: String = "") : ErrorDetail {

    companion object
}
