/*
 * Holds the reply's result, splitting banner resources into offline and overseas payment entries.
 */
package com.pririnor.welritec.payments.mpm.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The SerialName annotations map the lowercase JSON keys to camelCase properties, and a missing
 * key decodes as a default model.
 */
@Serializable
internal data class MpmBottomBannerResourceResult(
    @SerialName("offlinepayment")
    val offlinePayment: MpmBottomBannerResourceModel = MpmBottomBannerResourceModel(),
    @SerialName("overseaspayment")
    val overseasPayment: MpmBottomBannerResourceModel = MpmBottomBannerResourceModel(),
)
