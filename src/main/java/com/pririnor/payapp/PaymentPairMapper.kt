/*
 * A suspending two-argument function that pairs a country with a possibly null last-called payment
 * unchanged, so a null payment stays in the pair.
 */
package com.pririnor.payapp

import com.pririnor.payapp.feature.pay.core.domain.entity.LastCalledPayment
import country.Country

class PaymentPairMapper : suspend (Country, LastCalledPayment?) -> Pair<Country, LastCalledPayment?> {
    override suspend fun invoke(
        country: Country,
        payment: LastCalledPayment?
    ): Pair<Country, LastCalledPayment?> {
        return Pair(country, payment)
    }
}
