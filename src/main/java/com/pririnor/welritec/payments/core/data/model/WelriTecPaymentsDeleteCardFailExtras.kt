/*
 * Error detail for a failed card deletion, where missing fields decode to an empty next URL and no
 * subscriptions.
 */
package com.pririnor.welritec.payments.core.data.model

import app.payment.error.ErrorDetail
import kotlinx.serialization.Serializable

@Serializable
data class WelriTecPaymentsDeleteCardFailExtras(
    override val nextUrl: String = "",
    val activeSubscriptions: List<ActiveSubscription> = listOf(),
) : ErrorDetail {
    /**
     * The error's detail text is the next URL itself.
     */
    override val detail: String
        get() = nextUrl
}
