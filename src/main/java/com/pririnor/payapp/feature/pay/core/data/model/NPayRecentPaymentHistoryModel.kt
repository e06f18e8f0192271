package com.pririnor.payapp.feature.pay.core.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * 최근 결제 이력의 결제 항목 데이터 모델 입니다.
 */
@Serializable
data class NPayRecentPaymentHistoryModel(
    /**
     * 유니크한 아이디 입니다.
     */
    @SerialName("_id")
    val id: String = "",

    /**
     * 서비스 타입
     */
    val serviceType: String,

    /**
     * 상품명
     */
    val productName: String,

    /**
     * 상품 상세 정보 URL
     */
    val productUrl: String,

    /**
     * 상품 썸네일 URL
     */
    val productImageUrl: String,

    /**
     * 사용자가 결제한 금액
     */
    val productAmount: Long,

    /**
     * 결제를 완료하기 위해 남은 금액
     */
    val productRestAmount: Long,

    /**
     * 결제 시도 시간 (timestamp)
     */
    val time: Long,

    /**
     * 주문 상세 URL
     */
    val orderDetailUrl: String,

    /**
     * 상태
     */
    val status: NPayRecentPaymentHistoryStatusModel,
)
