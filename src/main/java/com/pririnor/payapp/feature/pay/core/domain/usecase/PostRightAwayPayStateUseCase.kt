/*
 * Hands a RightAwayPaymentRequest to PayRemoteDataSource2's postRightAwayPayState on the I/O
 * dispatcher. Nothing is returned to the caller, so an exception thrown out of withContext is the
 * only sign of failure it receives.
 */
package com.pririnor.payapp.feature.pay.core.domain.usecase

import com.pririnor.payapp.core.support.UnitUseCase
import app.di.factory.DispatcherProvider
import javax.inject.Inject
import kotlinx.coroutines.withContext
import app.payment.model.RightAwayPaymentRequest
import app.pay.remote.PayRemoteDataSource2

class PostRightAwayPayStateUseCase @Inject constructor(
    private val dispatcherProvider: DispatcherProvider,
    private val payRepository: PayRemoteDataSource2
) : UnitUseCase<RightAwayPaymentRequest> {

    override suspend fun execute(param: RightAwayPaymentRequest) {
        withContext(dispatcherProvider.ioDispatcher) {
            payRepository.postRightAwayPayState(param)
        }
    }
}
