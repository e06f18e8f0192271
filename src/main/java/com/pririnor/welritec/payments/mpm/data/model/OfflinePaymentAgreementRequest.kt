/*
 * Serializable request body carrying a partner and a country that defaults to "KR".
 */
package com.pririnor.welritec.payments.mpm.data.model

import kotlinx.serialization.Serializable

@Serializable
internal data class OfflinePaymentAgreementRequest(
    val partner: String,
    val country: String = "KR",
)
