/*
 * Reacts to each emitted country by resetting the overseas pay screen and ending with a view model
 * refresh. For UNIONPAY_CHINA the emitted country is dropped and only the reset runs. For any
 * other service the country is stored and countryChanged is flagged before the same reset. The
 * point card view is then updated with the current country.
 */
package com.pririnor.payapp.feature.pay.ui.overseas.screen

import country.Country
import com.pririnor.payapp.feature.pay.core.domain.entity.PayMethodService
import paycode.PayCodeUiState
import kotlinx.coroutines.flow.FlowCollector

class CountryCollector(
    private val handler: OverseasQrBarcodeUiHandler,
) : FlowCollector<Country> {
    override suspend fun emit(value: Country) {
        val viewModel = handler.viewModel
        val components = handler.components
        // In this branch selectedCountry is left unchanged and countryChanged is not set.
        if (viewModel.payMethodService() == PayMethodService.UNIONPAY_CHINA) {
            viewModel.clearSelection(null)
            OverseasQrBarcodeUiHandler.setReadyBinding(handler.binding, true, SetReadyBindingCallback(handler))
            components.pointRefresher.stateHolder.update(PayCodeUiState.DEFAULT, true)
        } else {
            viewModel.selectedCountry = value
            components.paymentRepository.countryChanged.value = true
            viewModel.clearSelection(null)
            OverseasQrBarcodeUiHandler.setReadyBinding(handler.binding, true, SetReadyBindingCallback(handler))
            components.pointRefresher.stateHolder.update(PayCodeUiState.DEFAULT, true)
            // The binding must be non-null here, or this throws.
            handler.binding!!.pointCardView.update(true, viewModel.currentCountry())
        }
        // Runs after either branch, so every emitted country ends in a refresh.
        viewModel.refresh()
    }
}
