package com.pririnor.welritec.payments.mpm.ui

/**
 * 결제 코드 UI 상태가 NONE 이 아닌 값으로 방출될 때마다 어댑터 0번 위치에 알림
 */
internal class PayCodeUiStateObserver(private val handler: MpmUiHandler) {
    suspend fun observe() {
        // Suspends until the flow ends; only non-NONE states reach the adapter.
        handler.payCodeStateHolder.payCodeUiState()
            .collect(PayCodeUiStateFilter(AdapterNotifyCollector(handler)))
    }
}
