/*
 * Posts a session key state request for the given string to the remote data source and returns the
 * resulting SessionKeyState, running the call on the provider's io dispatcher.
 */
package com.pririnor.payapp.feature.pay.core.domain.usecase

import app.di.factory.DispatcherProvider
import app.pay.remote.PayRemoteDataSource2
import app.payment.model.SessionKeyState
import com.pririnor.payapp.core.support.SuspendExecutor
import javax.inject.Inject
import kotlinx.coroutines.withContext

class PostCpmSessionKeyStateUseCase @Inject constructor(
    private val dispatcherProvider: DispatcherProvider,
    private val payRepository: PayRemoteDataSource2,
) : SuspendExecutor<String, SessionKeyState> {
    override suspend fun execute(param: String): SessionKeyState {
        return withContext(dispatcherProvider.ioDispatcher) {
            // The state is returned as received, and nothing is cached here, so each call reaches
            // the data source again.
            payRepository.postCpmSessionKeyState(param)
        }
    }
}
