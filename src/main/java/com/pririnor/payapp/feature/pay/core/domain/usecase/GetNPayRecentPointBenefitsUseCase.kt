/*
 * Loads recent point benefits from PayRemoteDataSource2.fetchRecentPointBenefits on the injected
 * IO dispatcher, taking no input and returning the result unchanged.
 */
package com.pririnor.payapp.feature.pay.core.domain.usecase

import app.di.factory.DispatcherProvider
import app.pay.remote.PayRemoteDataSource2
import app.payment.model.RecentPointBenefits
import com.pririnor.payapp.core.support.UseCase
import javax.inject.Inject
import kotlinx.coroutines.withContext

class GetNPayRecentPointBenefitsUseCase @Inject constructor(
    private val dispatcherProvider: DispatcherProvider, private val payRepository: PayRemoteDataSource2,
) : UseCase<RecentPointBenefits> {

    override suspend fun execute(): RecentPointBenefits = withContext(dispatcherProvider.ioDispatcher) {
        // withContext runs this call in the caller's job, so cancelling the calling coroutine
        // cancels it too.
        payRepository.fetchRecentPointBenefits()
    }
}
