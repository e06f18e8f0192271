package com.pririnor.payapp.feature.pay.ui.overseas

import country.Country
import com.pririnor.payapp.feature.pay.ui.LoadingState

/**
 * 로딩 상태를 Idle 로 되돌린 후 결제 영수증을 다시 요청하는 함수
 */
private suspend fun SelbeLorViewModel.retryPaymentReceipt(
    partner: String,
    country: Country,
    paymentId: String,
) {
    // Resets to Idle before requesting again; skipped when already Idle.
    if(loadingState.value != LoadingState.Idle) {
        loadingState.value = LoadingState.Idle
    }
    requestPaymentReceipt(partner, country, paymentId)
}
