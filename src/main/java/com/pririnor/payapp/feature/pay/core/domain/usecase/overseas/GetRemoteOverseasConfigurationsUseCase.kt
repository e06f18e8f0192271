package com.pririnor.payapp.feature.pay.core.domain.usecase.overseas

import com.pririnor.payapp.core.support.UseCase
import com.pririnor.payapp.feature.pay.core.data.PaymentRemoteDataSource
import app.di.factory.DispatcherProvider
import app.payment.model.NPayOverseasConfigurations
import javax.inject.Inject
import kotlinx.coroutines.withContext

class GetRemoteOverseasConfigurationsUseCase @Inject constructor(
    private val dispatcherProvider: DispatcherProvider,
    private val payOverseasRepository: PaymentRemoteDataSource,
) : UseCase<NPayOverseasConfigurations> {

    override suspend fun execute(): NPayOverseasConfigurations {
        // The configurations come from getRemoteOverseasConfigurations and are returned as is. The call runs on the IO
        // dispatcher, off the caller's thread.
        return withContext(dispatcherProvider.ioDispatcher) {
            payOverseasRepository.getRemoteOverseasConfigurations()
        }
    }
}
