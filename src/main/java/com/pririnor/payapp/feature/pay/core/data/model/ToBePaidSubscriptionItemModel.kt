package com.pririnor.payapp.feature.pay.core.data.model

import kotlinx.serialization.Serializable

/**
 * 결제 예정 구독 항목 모델.
 *
 * 모든 필드는 선택 항목이며, 값이 없으면 기본값("", 0, false)을 사용한다.
 */
@Serializable
data class ToBePaidSubscriptionItemModel(

    val id: String = "",
    val subscriptionType: String = "",
    val incomingSchedule: Int = 0,

    val incomingPaymentDate: String = "",
    val productNo: Long = 0,
    val productName: String = "",
    val productUrl: String = "",
    val productMobileUrl: String = "",
    val productImageUrl: String = "",

    val productPrice: Long = 0,

    val membershipYn: Boolean = false,
    val endUrl: String = "",

    // ── UI 표시 필드 ──
    val statusDisplay: String = "",
    val statusColor: String = "",
    val paymentTagDisplay: String = "",
    val paymentTagColor: String = "",
    val paymentDateTimeDisplay: String = "",
    val amountDisplay: String = "",
)
