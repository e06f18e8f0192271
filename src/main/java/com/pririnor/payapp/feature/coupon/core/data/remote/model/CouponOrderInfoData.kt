/*
 * Models one coupon order's statuses, validity dates and barcodes for kotlinx.serialization
 * decoding.
 */
package com.pririnor.payapp.feature.coupon.core.data.remote.model

import kotlinx.serialization.Serializable

/**
 * Keys without defaults are required when decoding; an absent barcode list decodes as empty and an
 * absent extension flag as false.
 */
@Serializable
public data class CouponOrderInfoData(
    public val productOrderId: String,
    public val ecouponStatusType: String? = null,
    public val giftReceivingStatusType: String,
    public val adultAuthenticationType: String,
    public val barcodeList: List<CouponOrderInfoBarcodeData> = emptyList(),
    public val ecouponStartDate: String? = null,
    public val ecouponEndDate: String? = null,
    public val extendableBarcodeValidDate: Boolean = false,
)
