/*
 * Flags for which parts to refresh and whether to refresh silently, and DEFAULT turns all three
 * off.
 */
package com.pririnor.payapp.feature.pay.ui.history

// 리프레시 태스크

data class PaymentHistoryRefreshTask(
    val refreshPage: Boolean,
    val refreshPoint: Boolean,
    val silentRefresh: Boolean,
) {
    companion object {
        val DEFAULT = PaymentHistoryRefreshTask(false, false, false)
    }
}
