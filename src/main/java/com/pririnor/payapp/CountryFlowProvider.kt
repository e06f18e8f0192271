/*
 * Supplies the country flow as a suspend function of overseas configurations; the configurations
 * argument is ignored and the fragment's mediator flow is returned.
 */
package com.pririnor.payapp

import app.payment.model.NPayOverseasConfigurations
import country.Country
import kotlinx.coroutines.flow.Flow

private class CountryFlowProvider(
    private val fragment: PaymentFragment
): (suspend (NPayOverseasConfigurations) -> Flow<Country>) {
    override suspend fun invoke(configurations: NPayOverseasConfigurations): Flow<Country> {
        return fragment.payAppCountryMediator.countryFlow
    }
}
