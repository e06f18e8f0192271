/*
 * Looks up brands for one partner and country code via getPartnerBrands, taking both values in a
 * Param and returning them as coupon list items fetched on the ioDispatcher.
 */
package com.pririnor.payapp.feature.coupon.core.domain.usecase

import app.coupon.CouponRepository
import app.di.factory.DispatcherProvider
import com.pririnor.payapp.core.support.SuspendExecutor
import com.pririnor.payapp.feature.coupon.core.domain.entity.CouponListItem
import javax.inject.Inject
import kotlinx.coroutines.withContext

class GetPopularBenefitsUseCase @Inject constructor(
    private val dispatcherProvider: DispatcherProvider,
    private val couponRepository: CouponRepository
) : SuspendExecutor<GetPopularBenefitsUseCase.Param, List<CouponListItem>> {

    override suspend fun execute(param: Param): List<CouponListItem> {
        return withContext(dispatcherProvider.ioDispatcher) {
            couponRepository.getPartnerBrands(param.partner, param.countryCode)
        }
    }

    /**
     * getPartnerBrands receives these fields in the order partner, then countryCode; as a data
     * class, two Params holding equal strings compare equal.
     */
    data class Param(
        val partner: String,
        val countryCode: String
    )
}
