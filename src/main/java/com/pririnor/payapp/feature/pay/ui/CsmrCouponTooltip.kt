package com.pririnor.payapp.feature.pay.ui

import com.pririnor.payapp.feature.pay.core.domain.entity.NPayCardDetail
import kotlinx.coroutines.delay
import app.payment.overseas.PaymentUiState

/**
 * Suspends for 500 ms first, so the card comparison uses the state passed in, not one read after
 * the delay.
 */
suspend fun PaymentUiHandler.showCSMRCouponTooltipIfPossible(paymentUiState: PaymentUiState.Ready<*>) {
    // 500ms 대기 후 툴팁 노출 여부 확인
    delay(500)
    // 기본 상세 정보와 같을 때만 진행
    if(paymentUiState.card != NPayCardDetail.EMPTY_CARD) return
    // 포인트 상태로부터 툴팁 ID 목록을 구해, 노출할 ID가 있을 때만 갱신
    val tooltipIds = this.getPointTooltipIds(paymentsPointState = paymentInMemoryRepository.pointStateFlow().value)
    if(this.hasTooltipIds(tooltipIds)) {
        this.updateTooltipIds(tooltipIds)
    }
}
