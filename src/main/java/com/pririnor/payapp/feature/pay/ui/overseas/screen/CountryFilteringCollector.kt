package com.pririnor.payapp.feature.pay.ui.overseas.screen

import country.Country
import kotlinx.coroutines.flow.FlowCollector

/**
 * A rejected value is not forwarded at all, so re-emitting the country in use causes no downstream
 * work.
 */
class CountryFilteringCollector(
    private val downstream: FlowCollector<Country>,
    private val handler: OverseasQrBarcodeUiHandler,
) : FlowCollector<Country> {
    override suspend fun emit(value: Country) {
        // Only passes on countries other than the default one and the one already in use.
        if (value != Country.Domestic && value != handler.viewModel.currentCountry()) {
            downstream.emit(value)
        }
    }
}
