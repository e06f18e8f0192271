/*
 * For each emitted notice list, reports every notice's id to the notice view model, using one
 * timestamp taken before the loop.
 */
package com.pririnor.payapp

import kotlinx.coroutines.flow.FlowCollector
import app.notice.AppNotice

class NoticeReadCollector(
    private val fragment: PaymentFragment
) : FlowCollector<List<AppNotice>> {

    override suspend fun emit(value: List<AppNotice>) {
        val now = System.currentTimeMillis()
        value.forEach { notice ->
            fragment.getAppNoticeViewModelOf().existAppNotice(notice.id, now)
        }
    }
}
