/*
 * Binds each emitted bank account list into the fragment's point card view, passing the child
 * fragment manager along with the list.
 */
package com.pririnor.payapp.feature.pay.ui.npay.bridge

import welritec.payments.model.WelriTecPaymentsBankAccountList
import kotlinx.coroutines.flow.FlowCollector

class PointCardCollector(
    private val fragment: NPayExQrBridgeFragment
) : FlowCollector<WelriTecPaymentsBankAccountList> {
    override suspend fun emit(value: WelriTecPaymentsBankAccountList) {
        val pointCardView = NPayExQrBridgeFragment.bindingOf(fragment).pointCardView
        pointCardView.bindBankAccountList(fragment.childFragmentManager, value)
    }
}
