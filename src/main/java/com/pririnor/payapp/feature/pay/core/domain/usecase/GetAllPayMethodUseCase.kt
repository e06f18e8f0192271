/*
 * Returns the list of payment methods reported by the pay remote data source, with the fetch run
 * on the IO dispatcher.
 */
package com.pririnor.payapp.feature.pay.core.domain.usecase

import com.pririnor.payapp.core.support.UseCase
import app.di.factory.DispatcherProvider
import javax.inject.Inject
import kotlinx.coroutines.withContext
import app.payment.model.PayMethod
import app.pay.remote.PayRemoteDataSource2

class GetAllPayMethodUseCase @Inject constructor(
    private val dispatcherProvider: DispatcherProvider,
    private val payRepository: PayRemoteDataSource2,
): UseCase<List<PayMethod>?> {

    /**
     * The result is nullable, so callers must handle null as well as an empty list; the list comes
     * back exactly as the data source gives it.
     */
    override suspend fun execute(): List<PayMethod>? {
        return withContext(dispatcherProvider.ioDispatcher) {
            payRepository.fetchAllPayMethods()
        }
    }
}
