/*
 * Carries an on-site coupon's usage details, logos, product, barcode and notice texts.
 * OnSiteCoupon reads countryCode to mark coupons outside "KR" as foreign and QR-only, offlineOnly
 * to decide online use, and partnerCode as the payment provider.
 */
package com.pririnor.payapp.feature.coupon.core.domain.entity

data class OnSiteCouponProperties(
    val usageSeq: String,
    val usageName: String,
    val usageCategoryId: String,
    val countryCode: String,
    val partnerCode: String?,
    val affiliationYn: Boolean,
    val offlineOnly: Boolean,
    val squareLogoImageUrl: String?,
    val rectangularLogoImageUrl: String?,
    val whiteGroundRectangularLogoImageUrl: String?,
    val isSpecial: Boolean,
    val discountType: String,
    val productName: String?,
    val productImageUrl: String?,
    val barcodeNo: String,
    val requirementText: String?,
    val contactText: String?,
    val cautionText: String?,
)
