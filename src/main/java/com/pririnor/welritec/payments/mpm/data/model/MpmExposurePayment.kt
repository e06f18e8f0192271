/*
 * Serializable holder for a payment detail URL and success text, both defaulting to empty.
 */
package com.pririnor.welritec.payments.mpm.data.model

import kotlinx.serialization.Serializable

@Serializable
data class MpmExposurePayment(
    val paymentDetailUrl: String = "",
    val i18nPaymentSuccessText: String = ""
)
