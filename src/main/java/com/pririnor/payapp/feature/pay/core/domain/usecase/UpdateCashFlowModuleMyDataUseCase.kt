/*
 * Fetches pay home data as a MyDataUpdateInfo, running the remote call on the IO dispatcher.
 */
package com.pririnor.payapp.feature.pay.core.domain.usecase

import com.pririnor.payapp.core.support.SuspendExecutor
import app.pay.remote.PayRemoteDataSource2
import app.di.factory.DispatcherProvider
import javax.inject.Inject
import kotlinx.coroutines.withContext
import app.payment.model.MyDataUpdateInfo

class UpdateCashFlowModuleMyDataUseCase @Inject constructor(
    private val dispatcherProvider: DispatcherProvider,
    private val payRepository: PayRemoteDataSource2
) : SuspendExecutor<Boolean, MyDataUpdateInfo> {
    /**
     * The Boolean goes straight to fetchPayHomeData and the result comes back unchanged; this use
     * case checks neither.
     */
    override suspend fun execute(param: Boolean): MyDataUpdateInfo = withContext(dispatcherProvider.ioDispatcher) {
        payRepository.fetchPayHomeData(param)
    }
}
