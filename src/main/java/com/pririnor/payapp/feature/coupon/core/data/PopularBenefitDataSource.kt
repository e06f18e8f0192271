/*
 * Contract for fetching popular benefits for one partner and country code.
 */
package com.pririnor.payapp.feature.coupon.core.data

import com.pririnor.payapp.feature.coupon.core.data.remote.model.PopularBenefitResult

interface PopularBenefitDataSource {
    suspend fun getPopularBenefits(partner: String, countryCode: String): PopularBenefitResult
}
