/*
 * Forwards every bank account list value except SUCCESS_AGREED to the wrapped collector. The match
 * is decided by equality, so a SUCCESS_AGREED emission causes no downstream call.
 */
package com.pririnor.payapp.feature.pay.ui.npay.bridge

import welritec.payments.model.WelriTecPaymentsBankAccountList
import kotlinx.coroutines.flow.FlowCollector

class PointCardFilterCollector(
    private val collector: FlowCollector<WelriTecPaymentsBankAccountList>
) : FlowCollector<WelriTecPaymentsBankAccountList> {
    override suspend fun emit(value: WelriTecPaymentsBankAccountList) {
        if (value != WelriTecPaymentsBankAccountList.SUCCESS_AGREED) {
            collector.emit(value)
        }
    }
}
