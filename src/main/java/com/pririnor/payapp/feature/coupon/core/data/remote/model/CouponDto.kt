package com.pririnor.payapp.feature.coupon.core.data.remote.model

import kotlinx.serialization.Serializable

/**
 * 쿠폰 DTO (API 응답용)
 */
@Serializable
data class CouponDto(
    // === 주문 정보 ===
    /** 상품 주문번호 */
    val productOrderNo: String,
    /** 주문번호 */
    val orderNo: String,
    /** 상품 주문 일시 */
    val productOrderCreatedDateTime: String,

    // === 상품 정보 ===
    /** 상품명 */
    val productName: String,
    /** 상품 옵션 */
    val productOption: String? = null,
    /** 상품 이미지 */
    val productImageUrl: String? = null,

    // === 바코드 정보 ===
    /** 바코드 정보 List */
    val barcodeInfos: List<CouponBarcodeInfoDto> = emptyList(),

    // === 브랜드 정보 ===
    /** 브랜드 ID */
    val brandId: String? = null,
    /** 브랜드 명 */
    val brandName: String? = null,
    /** 발신자 ID */
    val senderId: String? = null,
    /** 발신자명 */
    val senderName: String? = null,

    // === 쿠폰 상태 및 날짜 ===
    /** 쿠폰 상태 타입 (기본값 NOT_USED) */
    val eCouponStatusType: String = "NOT_USED",
    /** 만료 일시 */
    val expiryDate: String? = null,
    /** 수신 일시 */
    val receivedDateTime: String? = null,
    /** 쿠폰 사용 일시 */
    val eCouponUseDateTime: String? = null,

    // === 선물 정보 ===
    /** 선물 수신 상태 타입 */
    val giftReceivingStatusType: String? = null,
    /** 선물 수신 마감 일시 */
    val giftReceivingDueDateTime: String? = null,

    // === 기타 정보 ===
    /** 성인인증 타입 */
    val adultAuthenticationType: String = "NORMAL",
    /** 재생 이미지 Player Key */
    val playerKey: String? = null,
    /** 바코드 연장 가능 여부 */
    val extendableBarcodeValidDate: String = "false",
)
