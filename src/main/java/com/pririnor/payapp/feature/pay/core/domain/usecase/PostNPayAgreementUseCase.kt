/*
 * Posts a Boolean to the remote pay data source's postAgreement and returns the NPayAgreement it
 * yields, running on the injected IO dispatcher.
 */
package com.pririnor.payapp.feature.pay.core.domain.usecase

import app.di.factory.DispatcherProvider
import app.pay.remote.PayRemoteDataSource2
import app.payment.model.NPayAgreement
import com.pririnor.payapp.core.support.SuspendExecutor
import javax.inject.Inject
import kotlinx.coroutines.withContext

class PostNPayAgreementUseCase @Inject constructor(
    private val dispatcherProvider: DispatcherProvider,
    private val payRepository: PayRemoteDataSource2
) : SuspendExecutor<Boolean, NPayAgreement> {

    /**
     * Both true and false are forwarded as they are, with no branching here.
     */
    override suspend fun execute(param: Boolean): NPayAgreement = withContext(dispatcherProvider.ioDispatcher) {
        payRepository.postAgreement(param)
    }
}
