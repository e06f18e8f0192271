package com.pririnor.payapp.feature.coupon.ui.detail

/**
 * How an on-site coupon is used: plainly, by paying with a QR code, or by paying with MST.
 */
enum class OnSiteActionType {
    USE,
    PAY_AS_QR,
    PAY_AS_MST,
}
