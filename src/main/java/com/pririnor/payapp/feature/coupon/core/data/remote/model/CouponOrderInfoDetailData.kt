/*
 * Decoded detail of one coupon order; productOrderId, giftReceivingStatusType and
 * adultAuthenticationType have no default, so input lacking any of them fails decoding.
 */
package com.pririnor.payapp.feature.coupon.core.data.remote.model

import kotlinx.serialization.Serializable

@Serializable
data class CouponOrderInfoDetailData(
    val productOrderId: String,
    val ecouponStatusType: String? = null,
    val giftReceivingStatusType: String,
    val adultAuthenticationType: String,
    val barcodeList: List<CouponOrderInfoBarcodeData> = emptyList(),
    val ecouponStartDate: String? = null,
    val ecouponEndDate: String? = null,
    val extendableBarcodeValidDate: Boolean = false
)
