/*
 * Turns each last-called payment emitted by a flow into a partner-update coupon event on the
 * fragment's event bus.
 */
package com.pririnor.payapp

import com.pririnor.payapp.feature.pay.core.domain.entity.LastCalledPayment
import app.event.CouponEvent
import kotlinx.coroutines.flow.FlowCollector

class EntityCollector(
    private val fragment: PaymentFragment
) : FlowCollector<LastCalledPayment?> {

    override suspend fun emit(value: LastCalledPayment?) {
        // Null emissions are skipped, so no event fires.
        val entity = value ?: return
        fragment.getPaymentEventBus().emitEvents(CouponEvent.UpdatePartner(entity.getPartnerName()))
    }
}
