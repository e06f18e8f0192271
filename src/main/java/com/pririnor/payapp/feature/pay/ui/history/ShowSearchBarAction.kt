/*
 * Ignores the event's content and re-enables scrolling on the fragment's recycler view whenever it
 * is invoked.
 */
package com.pririnor.payapp.feature.pay.ui.history

import app.event.PaymentEvent

internal class ShowSearchBarAction(
    private val fragment: PaymentHistoryFragment
) : suspend (PaymentEvent) -> Unit {
    override suspend fun invoke(event: PaymentEvent) {
        with(fragment.binding) {
            recyclerView.setScrollEnabled(true)
        }
    }
}
