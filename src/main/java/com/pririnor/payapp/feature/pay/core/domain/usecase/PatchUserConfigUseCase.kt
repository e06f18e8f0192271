/*
 * Sends a partial user configuration to the remote data source on the provider's io dispatcher,
 * passing the object through with no validation or change of its own.
 */
package com.pririnor.payapp.feature.pay.core.domain.usecase

import app.di.factory.DispatcherProvider
import app.pay.remote.PayRemoteDataSource2
import com.pririnor.payapp.core.support.UnitUseCase
import com.pririnor.welritec.payments.core.data.model.PartialUserConfig
import javax.inject.Inject
import kotlinx.coroutines.withContext

class PatchUserConfigUseCase @Inject constructor(
    private val dispatcherProvider: DispatcherProvider,
    private val payRepository: PayRemoteDataSource2,
) : UnitUseCase<PartialUserConfig> {
    /**
     * The expression body takes its type from whatever patchUserConfig returns, passed out through
     * withContext.
     */
    override suspend fun execute(param: PartialUserConfig) =
        withContext(dispatcherProvider.ioDispatcher) {
            payRepository.patchUserConfig(param)
        }
}
