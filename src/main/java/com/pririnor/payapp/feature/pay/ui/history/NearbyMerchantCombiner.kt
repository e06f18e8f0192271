/*
 * Pairs the current country with the last called payment, which may be null, in the pair shape
 * that NearbyMerchantStateCollector reads.
 */
package com.pririnor.payapp.feature.pay.ui.history

import com.pririnor.payapp.feature.pay.core.domain.entity.LastCalledPayment
import country.Country

internal class NearbyMerchantCombiner :
    suspend (Country, LastCalledPayment?) -> Pair<Country, LastCalledPayment?> {
    override suspend fun invoke(
        country: Country,
        lastCalled: LastCalledPayment?
    ): Pair<Country, LastCalledPayment?> = country to lastCalled
}
