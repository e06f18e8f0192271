/*
 * Fetches a linkage title string for a given resource key from the remote pay data source. The
 * call runs on the IO dispatcher.
 */
package com.pririnor.payapp.feature.pay.core.domain.usecase

import com.pririnor.payapp.core.support.SuspendExecutor
import app.di.factory.DispatcherProvider
import javax.inject.Inject
import kotlinx.coroutines.withContext
import app.pay.remote.PayRemoteDataSource2

class GetNPayLinkageTitleResourceUseCase @Inject constructor(
    private val dispatcherProvider: DispatcherProvider,
    private val payRepository: PayRemoteDataSource2
) : SuspendExecutor<String, String> {

    override suspend fun execute(param: String): String {
        return withContext(this@GetNPayLinkageTitleResourceUseCase.dispatcherProvider.ioDispatcher) {
            // The parameter is forwarded as the named resource argument. The returned string comes
            // back to the caller without changes.
            payRepository.fetchLinkageTitleResource(resource = param)
        }
    }
}
