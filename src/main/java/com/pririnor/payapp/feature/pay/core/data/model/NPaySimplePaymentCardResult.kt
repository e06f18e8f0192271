/*
 * Carries a decoded simple-payment card result with its card list.
 */
package com.pririnor.payapp.feature.pay.core.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Absent JSON keys decode as empty, zero or false; the JSON key cvmBase64 fills
 * signatureImageBase64.
 */
@Serializable
data class NPaySimplePaymentCardResult(
    val summary: String = "",
    val count: Int = 0,
    @SerialName("cvmBase64")
    val signatureImageBase64: String = "",
    val cardOfflinePaymentAgreed: Boolean = false,
    val cardList: List<NPaySimplePaymentCardBody> = emptyList(),
    val failCode: String = "",
    val message: String = "",
)
