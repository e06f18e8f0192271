/*
 * Immutable domain record of one coupon, holding order identifiers, product details, barcode
 * lists, brand and sender fields, status values and timestamps kept as Long.
 */
package com.pririnor.payapp.feature.coupon.core.domain.entity

/**
 * As a data class, equals, hashCode and copy() cover all twenty-one fields, and nullable fields
 * may be absent.
 */
data class Coupon(
    val productOrderNo: String,
    val orderNo: String,
    val productOrderCreatedDateTime: Long,
    val productName: String,
    val productOption: String?,
    val productImageUrl: String?,
    val barcodeNos: List<String>,
    val barcodeDisplayFormats: List<String>,
    val brandId: String?,
    val brandName: String?,
    val senderId: String?,
    val senderName: String?,
    val status: CouponStatus,
    val expiryDate: Long,
    val receivedDateTime: Long,
    val usedDateTime: Long,
    val receivingStatus: CouponReceivingStatus,
    val receivingDueDateTime: Long,
    val adultAuthStatus: CouponAdultAuthStatus,
    val playerKey: String?,
    val validityPeriodExtensionAvailable: Boolean,
)
