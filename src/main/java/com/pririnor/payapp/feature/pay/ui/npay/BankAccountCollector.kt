/*
 * Turns each bank-account update event into a partial refresh of the main UI that is tagged with
 * the bank-account payload; the event's content is not read.
 */
package com.pririnor.payapp.feature.pay.ui.npay

import kotlinx.coroutines.flow.FlowCollector
import uievent.BankAccountUpdateEvent

class BankAccountCollector(private val fragment: NPayFragment) : FlowCollector<BankAccountUpdateEvent> {
    override suspend fun emit(value: BankAccountUpdateEvent) {
        fragment.mainUiHandler.notifyUpdate("payload_bank_account_update_only")
    }
}
