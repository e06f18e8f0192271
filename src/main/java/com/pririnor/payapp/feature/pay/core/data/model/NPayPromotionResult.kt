/*
 * Holds one promotion payment, and a missing payment key decodes to a default-constructed payment.
 */
package com.pririnor.payapp.feature.pay.core.data.model

import kotlinx.serialization.Serializable

@Serializable
data class NPayPromotionResult(
    val payment: NPayPromotionPayment = NPayPromotionPayment(),
)
