/*
 * Maps each unread count to the layout manager's unread flag: a count above zero passes true,
 * while zero or a negative count passes false.
 */
package com.pririnor.payapp

import kotlinx.coroutines.flow.FlowCollector

class UnreadBadgeCollector(
    private val fragment: PaymentFragment,
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        updateUnread(value)
    }

    private suspend fun updateUnread(unreadCount: Int) {
        fragment.paymentLayoutManager.setUnread(unreadCount > 0)
    }
}
