/*
 * Fetches popular benefits for a partner and country code and returns the service's result as it
 * is. Any response code other than "00" becomes a CouponApiException with the server's code and
 * message.
 */
package com.pririnor.payapp.feature.coupon.core.data.remote

import app.component.ComponentDefinition
import com.pririnor.payapp.feature.coupon.core.data.PopularBenefitDataSource
import com.pririnor.payapp.feature.coupon.core.data.PopularBenefitService
import com.pririnor.payapp.feature.coupon.core.data.remote.model.PopularBenefitResult
import com.pririnor.payapp.feature.coupon.core.domain.exception.CouponApiException
import javax.inject.Inject

@ComponentDefinition
class PopularBenefitRemoteDataSource @Inject constructor(
    private val popularBenefitApi: PopularBenefitService,
) : PopularBenefitDataSource {

    override suspend fun getPopularBenefits(
        partner: String,
        countryCode: String,
    ): PopularBenefitResult {
        val wrapper = popularBenefitApi.fetchPopularBenefits(
            partner = partner,
            countryCode = countryCode,
        )
        if (wrapper.code != "00") {
            throw CouponApiException(wrapper.code, wrapper.message)
        }
        // Unlike the coupon sources, this makes no null or data check before returning the result.
        return wrapper.result
    }
}
