/*
 * Ignores each emitted value and asks the main UI handler to refresh only the bank-account
 * payload.
 */
package com.pririnor.payapp.feature.pay.ui.mst

import kotlinx.coroutines.flow.FlowCollector

class BankAccountUpdateCollector<T>(private val fragment: MstFragment):FlowCollector<T> {
    override suspend fun emit(value: T) {
        fragment.mainUiHandler.refreshPayload("payload_bank_account_update_only")
    }
}
