/*
 * Fetches an estimated currency for a country code and currency pair from the payment remote data
 * source, running the call on the IO dispatcher.
 */
package com.pririnor.payapp.feature.pay.core.domain.usecase.overseas

import com.pririnor.payapp.core.support.SuspendExecutor
import com.pririnor.payapp.feature.pay.core.data.PaymentRemoteDataSource
import com.pririnor.payapp.feature.pay.core.domain.entity.EstimatedCurrencyInfo
import app.di.factory.DispatcherProvider
import javax.inject.Inject
import kotlinx.coroutines.withContext

class GetEstimatedCurrencyUseCase @Inject constructor(
    private val dispatcherProvider: DispatcherProvider,
    private val payOverseasRepository: PaymentRemoteDataSource,
) : SuspendExecutor<GetEstimatedCurrencyUseCase.Param, EstimatedCurrencyInfo?> {

    /**
     * Both Param fields go to getEstimatedCurrency unchecked and in that order, and a null result
     * passes through, so callers must handle it.
     */
    override suspend fun execute(param: Param): EstimatedCurrencyInfo? = withContext(dispatcherProvider.ioDispatcher) {
        payOverseasRepository.getEstimatedCurrency(param.countryCode, param.currency)
    }

    data class Param(
        val countryCode: String,
        val currency: String,
    )
}
