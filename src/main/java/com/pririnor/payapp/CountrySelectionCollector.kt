/*
 * Reacts to each emitted country by refreshing the payment screen, its country text and the view
 * model's tab and signature state, then redrawing the bottom menu rows once the list has laid out.
 */
package com.pririnor.payapp

import com.pririnor.payapp.common.extension.runAfterLayout
import com.pririnor.payapp.feature.pay.ui.main.PaymentScreenType
import com.pririnor.payapp.payment.PaymentAdapter
import country.Country
import kotlinx.coroutines.flow.FlowCollector
import logging.Logger

class CountrySelectionCollector(
    private val fragment: PaymentFragment,
    private val adapter: PaymentAdapter,
) : FlowCollector<Country> {
    override suspend fun emit(country: Country) {
        Logger.log("country: ${country.countryCode}")
        fragment.paymentUiHandler.refresh()
        fragment.paymentLauncher.setCountryText(country)
        fragment.getPaymentViewModel().markSignatureFlowDone()
        fragment.getPaymentViewModel().updateTab(country)

        // Domestic countries refresh the transport state; any other country updates the estimated
        // currency for its country code instead.
        if (country.isDomestic) {
            fragment.getPaymentViewModel().updateTransportState()
        } else {
            fragment.getPaymentViewModel().updateEstimatedCurrency(country.countryCode)
        }
        fragment.binding.recyclerView.runAfterLayout {
            // Rebinds two rows starting at the bottom menu position, so if that position is p,
            // rows p and p+1 are redrawn.
            adapter.notifyItemRangeChanged(PaymentScreenType.PAYMENT_BOTTOM_MENU.position, 2)
        }
    }
}
