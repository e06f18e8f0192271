package com.pririnor.payapp.feature.pay.core.domain.usecase.overseas

import com.pririnor.payapp.core.support.SuspendExecutor
import com.pririnor.payapp.feature.pay.core.data.PaymentRemoteDataSource
import com.pririnor.welritec.payments.core.session.PaymentSessionState
import app.di.factory.DispatcherProvider
import javax.inject.Inject
import kotlinx.coroutines.withContext

/**
 * 해외 CPM 결제 상태 전송
 * */
class PostOverseasCpmPaymentStateUseCase @Inject constructor(
    private val dispatcherProvider: DispatcherProvider,
    private val payOverseasRepository: PaymentRemoteDataSource,
) : SuspendExecutor<String, PaymentSessionState> {

    override suspend fun execute(param: String): PaymentSessionState {
        // Runs on the IO dispatcher, and cancelling the caller also cancels this request.
        return withContext(dispatcherProvider.ioDispatcher) {
            // The string goes to postOverseasCpmPaymentState unchanged, and its state is returned without
            // mapping.
            payOverseasRepository.postOverseasCpmPaymentState(param)
        }
    }
}
