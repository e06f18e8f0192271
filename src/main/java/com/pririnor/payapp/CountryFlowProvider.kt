package com.pririnor.payapp

import config.OverseasConfigurations
import country.Country
import kotlinx.coroutines.flow.Flow

private class CountryFlowProvider(
    private val fragment: PaymentFragment
): (suspend (OverseasConfigurations) -> Flow<Country>) {
    /**
     * The configurations argument is ignored; the mediator's country flow is returned whatever is
     * passed.
     */
    override suspend fun invoke(configurations: OverseasConfigurations): Flow<Country> {
        return fragment.payAppCountryMediator.countryFlow
    }
}
