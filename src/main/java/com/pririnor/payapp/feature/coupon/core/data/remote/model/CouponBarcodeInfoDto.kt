/*
 * Serializable coupon barcode data; only the image URL may be null.
 */
package com.pririnor.payapp.feature.coupon.core.data.remote.model

import kotlinx.serialization.Serializable

@Serializable
data class CouponBarcodeInfoDto(
    val barcodeImageUrl: String?,
    val barcodeNo: String,
    val displayFormat: String,
)
