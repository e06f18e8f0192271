package com.pririnor.payapp.feature.pay.ui.history

import androidx.compose.runtime.Composable
import paymenthistory.actionbutton.PaymentHistorySkeleton

/** Fragment 단일 메서드 → 싱글톤 Composable 람다. */
object PaymentHistoryFragmentComposables {
    /**
     * A single shared lambda instance that always renders only the skeleton placeholder.
     */
    val fragmentLambda: @Composable () -> Unit = {
        // ── 화면 대체 UI (Skeleton) ───────────────────────────────────────
        PaymentHistorySkeleton()
    }
}
