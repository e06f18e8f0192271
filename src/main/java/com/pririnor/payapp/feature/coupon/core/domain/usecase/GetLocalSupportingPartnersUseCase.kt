/*
 * Returns the map of string keys to string lists that the repository's getAgreementTerms gives,
 * loaded on the IO dispatcher.
 */
package com.pririnor.payapp.feature.coupon.core.domain.usecase

import com.pririnor.payapp.core.support.UseCase
import app.di.factory.DispatcherProvider
import javax.inject.Inject
import kotlinx.coroutines.withContext
import app.coupon.CouponRepository

class GetLocalSupportingPartnersUseCase @Inject constructor(
    private val dispatcherProvider: DispatcherProvider,
    private val couponRepository: CouponRepository
) : UseCase<Map<String, List<String>>> {

    override suspend fun execute(): Map<String, List<String>> {
        return withContext(dispatcherProvider.ioDispatcher) {
            // The repository's map is passed through as is, with no filtering or regrouping here.
            couponRepository.getAgreementTerms()
        }
    }
}
