/*
 * Posts the given string to the remote data source and returns its SessionKeyState, with the call
 * moved onto the IO dispatcher.
 */
package com.pririnor.payapp.feature.pay.core.domain.usecase.overseas

import com.pririnor.payapp.core.support.SuspendExecutor
import com.pririnor.payapp.feature.pay.core.data.PaymentRemoteDataSource
import app.di.factory.DispatcherProvider
import javax.inject.Inject
import kotlinx.coroutines.withContext
import app.payment.model.SessionKeyState

class PostOverseasCpmSessionKeyStateUseCase @Inject constructor(
    private val dispatcherProvider: DispatcherProvider,
    private val payOverseasRepository: PaymentRemoteDataSource
): SuspendExecutor<String, SessionKeyState> {
    override suspend fun execute(param: String): SessionKeyState {
        // withContext suspends the caller until the remote call returns, and any exception it
        // throws propagates out of execute unchanged.
        return withContext(dispatcherProvider.ioDispatcher) {
            payOverseasRepository.postOverseasSessionKeyState(param)
        }
    }
}
