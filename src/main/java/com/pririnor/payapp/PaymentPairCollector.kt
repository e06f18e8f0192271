/*
 * Unpacks each country and payment pair and hands both to the fragment's onCountryPayment.
 */
package com.pririnor.payapp

import com.pririnor.payapp.feature.pay.core.domain.entity.LastCalledPayment
import country.Country
import kotlinx.coroutines.flow.FlowCollector

class PaymentPairCollector(
    private val fragment: PaymentFragment
) : FlowCollector<Pair<Country, LastCalledPayment?>> {
    override suspend fun emit(value: Pair<Country, LastCalledPayment?>) {
        val country = value.first
        // A null payment drops the pair, even when the country changed.
        val payment = value.second ?: return

        fragment.onCountryPayment(country, payment)
    }
}
