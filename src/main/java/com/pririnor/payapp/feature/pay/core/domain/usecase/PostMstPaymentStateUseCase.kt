/*
 * Posts a string to the MST repository and returns the resulting PaymentSessionState, running on
 * the injected IO dispatcher rather than the caller's context.
 */
package com.pririnor.payapp.feature.pay.core.domain.usecase

import app.di.factory.DispatcherProvider
import com.pririnor.payapp.core.support.SuspendExecutor
import com.pririnor.payapp.feature.pay.core.data.mst.MstRepository
import com.pririnor.welritec.payments.core.session.PaymentSessionState
import javax.inject.Inject
import kotlinx.coroutines.withContext

class PostMstPaymentStateUseCase @Inject constructor(
    private val dispatcherProvider: DispatcherProvider,
    private val mstRepository: MstRepository,
) : SuspendExecutor<String, PaymentSessionState> {

    override suspend fun execute(param: String): PaymentSessionState = withContext(dispatcherProvider.ioDispatcher) {
        // The parameter goes to postNPayMstPaymentState2 as given, with no validation here.
        mstRepository.postNPayMstPaymentState2(param)
    }
}
