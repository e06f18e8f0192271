/*
 * Searches for stores of one brand near a coordinate. It passes the Param fields unchanged to the
 * repository's findNearbyStores on the IO dispatcher and returns that call's NearbyMerchantResult
 * as is.
 */
package com.pririnor.payapp.feature.coupon.core.domain.usecase

import app.coupon.CouponRepository
import app.di.factory.DispatcherProvider
import com.pririnor.payapp.core.support.SuspendExecutor
import com.pririnor.payapp.feature.coupon.core.domain.entity.NearbyMerchantResult
import kotlinx.coroutines.withContext
import javax.inject.Inject

internal class SearchNearbyMerchantsUseCase @Inject constructor(
    private val dispatcherProvider: DispatcherProvider,
    private val couponRepository: CouponRepository,
) : SuspendExecutor<SearchNearbyMerchantsUseCase.Param, NearbyMerchantResult> {

    companion object {
        /**
         * Default for Param.limit, so a caller that leaves limit out sends limit = 5 to the
         * repository.
         */
        const val DEFAULT_LIMIT: Int = 5
    }

    override suspend fun execute(param: Param): NearbyMerchantResult {
        return withContext(context = dispatcherProvider.ioDispatcher) {
            couponRepository.findNearbyStores(
                latitude = param.latitude,
                longitude = param.longitude,
                brandName = param.brandName,
                limit = param.limit
            )
        }
    }

    /**
     * Latitude and longitude are nullable and are not checked here, so a missing location reaches
     * findNearbyStores as null.
     */
    internal data class Param(
        val latitude: Double?,
        val longitude: Double?,
        val brandName: String,
        val limit: Int = DEFAULT_LIMIT,
    )
}
