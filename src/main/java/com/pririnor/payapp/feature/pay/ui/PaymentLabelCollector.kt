/*
 * Turns each emitted bank account pair into a tooltip label, picked from the view model's current
 * payment service type, and hands it to the handler. The pair's contents are not read, so each
 * emission just triggers a label refresh from current state.
 */
package com.pririnor.payapp.feature.pay.ui

import welritec.payments.model.WelriTecPaymentsBankAccountList
import com.pririnor.payapp.feature.pay.core.domain.entity.PaymentServiceType
import com.pririnor.welritec.payments.core.domain.entity.WelriTecPaymentsBankAccount
import kotlinx.coroutines.flow.FlowCollector

class PaymentLabelCollector(
    private val handler: PaymentUiHandler
) : FlowCollector<Pair<WelriTecPaymentsBankAccount, WelriTecPaymentsBankAccountList>> {
    override suspend fun emit(value: Pair<WelriTecPaymentsBankAccount, WelriTecPaymentsBankAccountList>) =
        updatePaymentLabel(value)

    private suspend fun updatePaymentLabel(
        pair: Pair<WelriTecPaymentsBankAccount, WelriTecPaymentsBankAccountList>
    ) {
        val model = handler.viewModel
        // The state is read at emit time, so the label follows whatever service type is set when a
        // pair arrives; a null value yields the empty label.
        val value = model.paymentState.value
        // The label depends on the current payment service type; unknown or missing types get an empty label.
        val label = when (value?.let { it.serviceType }) {
            // Overseas codes always get the fixed label point, with no repository lookup.
            PaymentServiceType.OVERSEAS_CODES -> "point"
            // Domestic QR and MST ask the repository for their pay method key again on every
            // emission.
            PaymentServiceType.DOMESTIC_QRCODE ->
                handler.paymentInMemoryRepository.domesticQrPayMethod().methodKey()
            PaymentServiceType.MST ->
                handler.paymentInMemoryRepository.mstPayMethod().methodKey()
            else -> ""
        }
        handler.onTooltipTextSet(label)
    }
}
