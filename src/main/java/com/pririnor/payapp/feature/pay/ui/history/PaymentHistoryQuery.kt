/*
 * Immutable snapshot of the history query, where currentPage, selectedFilter and isSilentMode only
 * alias the constructor values.
 */
package com.pririnor.payapp.feature.pay.ui.history

import com.pririnor.payapp.feature.pay.ui.history.header.PaymentHistoryFilterType

// 결제 이력 조회 상태 (page, filterType, lastRefreshedTime, silentRefresh)

data class PaymentHistoryQuery(
    val page: Int,
    val filterType: PaymentHistoryFilterType,
    val lastRefreshedTime: Long,
    val silentRefresh: Boolean,
) {
    val currentPage: Int get() = page
    val selectedFilter: PaymentHistoryFilterType get() = filterType
    val isSilentMode: Boolean get() = silentRefresh

    companion object {
        /**
         * Starts on page 1 with the ALL filter, a zero refresh time and non-silent loading.
         */
        val DEFAULT = PaymentHistoryQuery(1, PaymentHistoryFilterType.ALL, 0L, false)
    }
}
