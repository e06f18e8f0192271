/*
 * Joins a country and a card into a Pair, the shape that PairCollector casts its values to.
 */
package com.pririnor.payapp.feature.pay.ui

import com.pririnor.payapp.feature.pay.core.domain.entity.NPayCardDetail
import country.Country

class PaymentPairCombiner {
    suspend operator fun invoke(
        country: Country,
        card: NPayCardDetail
    ): Pair<Country, NPayCardDetail> = Pair(country, card)
}
