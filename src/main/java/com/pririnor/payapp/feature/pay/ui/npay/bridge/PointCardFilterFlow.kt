/*
 * Wraps a bank account list flow so that each collection passes through PointCardFilterCollector,
 * hiding SUCCESS_AGREED values from the collector.
 */
package com.pririnor.payapp.feature.pay.ui.npay.bridge

import welritec.payments.model.WelriTecPaymentsBankAccountList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PointCardFilterFlow(
    private val source: Flow<WelriTecPaymentsBankAccountList>
) : Flow<WelriTecPaymentsBankAccountList> {
    override suspend fun collect(collector: FlowCollector<WelriTecPaymentsBankAccountList>) {
        source.collect(PointCardFilterCollector(collector))
    }
}
