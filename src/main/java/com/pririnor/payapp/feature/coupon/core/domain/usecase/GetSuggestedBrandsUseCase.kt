/*
 * Supplies suggested brands by returning the repository's coupon summaries, exposed as a
 * no-argument UseCase and run on the provider's ioDispatcher.
 */
package com.pririnor.payapp.feature.coupon.core.domain.usecase

import app.coupon.CouponRepository
import app.di.factory.DispatcherProvider
import com.pririnor.payapp.core.support.UseCase
import com.pririnor.payapp.feature.coupon.core.domain.entity.SuggestedBrand
import javax.inject.Inject
import kotlinx.coroutines.withContext

class GetSuggestedBrandsUseCase @Inject constructor(
    private val dispatcherProvider: DispatcherProvider,
    private val couponRepository: CouponRepository
) : UseCase<List<SuggestedBrand>> {

    override suspend fun execute(): List<SuggestedBrand> {
        return withContext(dispatcherProvider.ioDispatcher) {
            // No filtering or mapping happens here, so the list order and contents are whatever
            // the repository returns.
            couponRepository.getCouponSummaries()
        }
    }
}
