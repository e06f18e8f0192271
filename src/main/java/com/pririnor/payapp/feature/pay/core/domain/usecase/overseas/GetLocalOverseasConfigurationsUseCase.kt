package com.pririnor.payapp.feature.pay.core.domain.usecase.overseas

import com.pririnor.payapp.core.support.UseCase
import com.pririnor.payapp.feature.pay.core.data.PaymentRemoteDataSource
import app.di.factory.DispatcherProvider
import javax.inject.Inject
import kotlinx.coroutines.withContext
import app.payment.model.NPayOverseasConfigurations

class GetLocalOverseasConfigurationsUseCase @Inject constructor(
    private val dispatcherProvider: DispatcherProvider,
    private val payOverseasRepository: PaymentRemoteDataSource,
) : UseCase<NPayOverseasConfigurations?> {
    /**
     * Runs getLocalOverseasConfigurations on the IO dispatcher and returns its nullable result as is, so callers
     * must handle null.
     */
    override suspend fun execute(): NPayOverseasConfigurations? = withContext(dispatcherProvider.ioDispatcher) {
        payOverseasRepository.getLocalOverseasConfigurations()
    }
}
