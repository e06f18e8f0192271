package com.pririnor.payapp.common.code.core

/**
 * As a data class, items with equal fields compare equal.
 */
data class CodeItem(
    val type: CodeType,
    // pay, benefit, coupon, point
    val subType: String,
    // 코드 표시 Format
    val displayFormat: String,
    // QR code 라면 qr 로 지불이 필요
    val value: String
)
