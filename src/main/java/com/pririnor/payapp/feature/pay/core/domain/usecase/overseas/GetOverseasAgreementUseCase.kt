package com.pririnor.payapp.feature.pay.core.domain.usecase.overseas

import com.pririnor.payapp.core.support.SuspendExecutor
import com.pririnor.payapp.feature.pay.core.data.PaymentRemoteDataSource
import app.di.factory.DispatcherProvider
import javax.inject.Inject
import kotlinx.coroutines.withContext
import app.payment.model.SelbeLorAgreement

class GetOverseasAgreementUseCase @Inject constructor(
    private val dispatcherProvider: DispatcherProvider,
    private val payOverseasRepository: PaymentRemoteDataSource,
) : SuspendExecutor<String, SelbeLorAgreement?> {
    /**
     * The param string goes straight to getOverseasAgreement unchecked. The call runs on the IO
     * dispatcher, and a null result is passed through.
     */
    override suspend fun execute(param: String): SelbeLorAgreement? = withContext(dispatcherProvider.ioDispatcher) {
        payOverseasRepository.getOverseasAgreement(param)
    }
}
