package com.pririnor.payapp.feature.pay.core.domain.usecase.overseas

import com.pririnor.payapp.core.support.SuspendExecutor
import com.pririnor.payapp.feature.pay.core.data.PaymentRemoteDataSource
import app.di.factory.DispatcherProvider
import app.payment.model.SelbeLorAgreement
import javax.inject.Inject
import kotlinx.coroutines.withContext

/**
 * 해외 결제 동의 등록
 * */
class PostOverseasAgreementUseCase @Inject constructor(
    private val dispatcherProvider: DispatcherProvider,
    private val payOverseasRepository: PaymentRemoteDataSource,
) : SuspendExecutor<String, SelbeLorAgreement> {

    override suspend fun execute(param: String): SelbeLorAgreement {
        return withContext(dispatcherProvider.ioDispatcher) {
            // The string is passed through without checks, so an empty or blank value reaches
            // postOverseasAgreement unchanged. Errors propagate to the caller.
            payOverseasRepository.postOverseasAgreement(param)
        }
    }
}
