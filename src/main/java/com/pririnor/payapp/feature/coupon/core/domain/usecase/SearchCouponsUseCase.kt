/*
 * Looks up nearby coupon brands for a location and returns them as a NearbyCouponGroupList. It
 * passes Param's fields to the repository's findNearbyBrands in a fixed order (latitude,
 * longitude, partner, country, limit), so changing either side means checking that order.
 */
package com.pririnor.payapp.feature.coupon.core.domain.usecase

import app.coupon.CouponRepository
import app.di.factory.DispatcherProvider
import com.pririnor.payapp.core.support.SuspendExecutor
import com.pririnor.payapp.feature.coupon.core.domain.entity.NearbyCouponGroupList
import javax.inject.Inject
import kotlinx.coroutines.withContext

class SearchCouponsUseCase @Inject constructor(
    private val dispatcherProvider: DispatcherProvider,
    private val couponRepository: CouponRepository,
) : SuspendExecutor<SearchCouponsUseCase.Param, NearbyCouponGroupList> {

    override suspend fun execute(param: Param): NearbyCouponGroupList {
        // The repository call runs on the IO dispatcher rather than in the caller's context.
        return withContext(dispatcherProvider.ioDispatcher) {
            couponRepository.findNearbyBrands(
                param.latitude,
                param.longitude,
                param.partner,
                param.country,
                param.limit,
            )
        }
    }

    /**
     * Latitude and longitude are nullable strings and reach the repository unchanged, because no
     * parsing, null handling or range check happens here.
     */
    data class Param(
        val latitude: String?,
        val longitude: String?,
        val partner: String,
        val country: String,
        val limit: Int,
    )
}
