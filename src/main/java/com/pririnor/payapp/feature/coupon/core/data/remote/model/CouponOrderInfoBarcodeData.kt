package com.pririnor.payapp.feature.coupon.core.data.remote.model

import kotlinx.serialization.Serializable

/**
 * 쿠폰 주문 바코드 정보
 *
 * @property barcodeNo 바코드 번호
 * @property barcodeExposureOrder 바코드 노출 순서
 */
@Serializable
data class CouponOrderInfoBarcodeData(
    val barcodeNo: String,
    val barcodeExposureOrder: Int,
)
