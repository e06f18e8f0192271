/*
 * Serializable wrapper whose data field defaults to a default-constructed PaymentHeaderBannerData,
 * so payloads without it still decode.
 */
package com.pririnor.payapp.common.app.engage.banner.data

import kotlinx.serialization.Serializable

@Serializable
data class PaymentHeaderBannerResult(
    val data: PaymentHeaderBannerData = PaymentHeaderBannerData(),
)
