/*
 * Returns the repository's policy map, with string keys mapped to lists of strings, as a
 * no-argument UseCase, and runs the fetch on the provider's ioDispatcher.
 */
package com.pririnor.payapp.feature.coupon.core.domain.usecase

import app.coupon.CouponRepository
import app.di.factory.DispatcherProvider
import com.pririnor.payapp.core.support.UseCase
import javax.inject.Inject
import kotlinx.coroutines.withContext

class GetSupportingPartnersUseCase @Inject constructor(
    private val dispatcherProvider: DispatcherProvider,
    private val couponRepository: CouponRepository
) : UseCase<Map<String, List<String>>> {

    override suspend fun execute(): Map<String, List<String>> {
        // The map is passed through as-is, so an empty map from the repository reaches the caller
        // empty.
        return withContext(dispatcherProvider.ioDispatcher) {
            couponRepository.getPolicyMap()
        }
    }
}
