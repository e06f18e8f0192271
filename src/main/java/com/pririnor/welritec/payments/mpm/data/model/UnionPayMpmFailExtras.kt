/*
 * Serializable error detail for a failed UnionPay MPM payment, carrying only the next URL.
 */
package com.pririnor.welritec.payments.mpm.data.model

import app.payment.error.ErrorDetail
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A missing "nextUrl" key decodes to an empty string instead of failing.
 */
@Serializable
public data class UnionPayMpmFailExtras(
    @SerialName("nextUrl")
    override val nextUrl: String = "",
) : ErrorDetail {

    public companion object
}
