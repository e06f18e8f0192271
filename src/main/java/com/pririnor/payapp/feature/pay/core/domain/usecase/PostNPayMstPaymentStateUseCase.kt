/*
 * Gets an NPayFamilyPaymentState for a string parameter like the CPM use case does, but through
 * MstRepository instead of PayRemoteDataSource2.
 */
package com.pririnor.payapp.feature.pay.core.domain.usecase

import com.pririnor.payapp.core.support.SuspendExecutor
import com.pririnor.payapp.feature.pay.core.data.mst.MstRepository
import app.di.factory.DispatcherProvider
import javax.inject.Inject
import kotlinx.coroutines.withContext
import app.payment.model.NPayFamilyPaymentState

class PostNPayMstPaymentStateUseCase @Inject constructor(
    private val dispatcherProvider: DispatcherProvider,
    private val mstRepository: MstRepository,
) : SuspendExecutor<String, NPayFamilyPaymentState> {
    override suspend fun execute(param: String): NPayFamilyPaymentState {
        // withContext suspends the caller until the repository call returns its state or throws,
        // and rethrows any failure.
        return withContext(dispatcherProvider.ioDispatcher) {
            mstRepository.postNPayMstPaymentState(param)
        }
    }
}
