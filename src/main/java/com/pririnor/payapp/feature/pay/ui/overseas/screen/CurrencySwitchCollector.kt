/*
 * Updates the point card's currency switch whenever the flag emits, resetting the view's state
 * first each time.
 */
package com.pririnor.payapp.feature.pay.ui.overseas.screen

import androidx.lifecycle.viewModelScope
import country.Country
import paycode.PayCodeType
import kotlinx.coroutines.flow.FlowCollector

class CurrencySwitchCollector(private val handler: OverseasQrBarcodeUiHandler) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // Does nothing when binding or pointCardView is null.
        handler.binding?.pointCardView?.run {
            resetState()
            if (!value) {
                currencySwitchVisible = false
            } else {
                val state = paymentInMemoryRepository.payCodeHolder.payCodeFlow.value
                val viewModel = handler.viewModel
                // The switch shows only when a pay code exists and the country is not Overseas;
                // for example, type NONE hides it in any country.
                currencySwitchVisible = state.type != PayCodeType.NONE &&
                    viewModel.currentCountry() !is Country.Overseas
                // The click callback toggles the view model's currencyToggle within the view
                // model's coroutine scope.
                handler.binding!!.pointCardView.updateCurrency(state, false) {
                    val payViewModel = handler.viewModel
                    payViewModel.currencyToggle.toggle(payViewModel.viewModelScope)
                }
            }
        }
    }
}
