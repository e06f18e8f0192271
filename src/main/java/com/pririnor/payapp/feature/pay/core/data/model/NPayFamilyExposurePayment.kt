/*
 * Serializable payment model whose empty-string defaults let absent keys decode.
 */
package com.pririnor.payapp.feature.pay.core.data.model

import kotlinx.serialization.Serializable

@Serializable
data class NPayFamilyExposurePayment(
    val paymentDetailUrl: String = "",
    val i18nPaymentSuccessText: String = "",
)
