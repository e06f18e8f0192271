package com.pririnor.payapp.feature.coupon.core.domain.entity

/**
 * Brand suggestion. Any of the three logo sizes may be null.
 */
data class SuggestedBrand(
    // 기프트 콘 브랜드 고유 번호
    val seq: String,
    // 기프트 콘 브랜드명
    val name: String,
    // 기프트 콘 브랜드 썸네일 이미지 (small)
    val logoUrlSmall: String?,
    // 기프트 콘 브랜드 썸네일 이미지 (medium)
    val logoUrlMedium: String?,
    // 기프트 콘 브랜드 썸네일 이미지 (large)
    val logoUrlLarge: String?
)
