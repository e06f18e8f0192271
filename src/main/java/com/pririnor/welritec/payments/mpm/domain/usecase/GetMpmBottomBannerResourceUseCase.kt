/*
 * Fetches a PointState from the repository for a boolean flag. It switches to the IO dispatcher so
 * the lookup does not run on the caller's own thread.
 */
package com.pririnor.welritec.payments.mpm.domain.usecase

import app.mpm.alipay.PointState
import com.pririnor.welritec.core.dispatcher.DispatcherProvider
import com.pririnor.welritec.core.support.SuspendTask
import com.pririnor.welritec.payments.mpm.data.MpmPaymentRepository
import javax.inject.Inject
import kotlinx.coroutines.withContext

class GetMpmBottomBannerResourceUseCase @Inject constructor(
    private val dispatcherProvider: DispatcherProvider,
    private val mpmRepository: MpmPaymentRepository,
) : SuspendTask<Boolean, PointState> {
    /**
     * The flag is forwarded untouched, and getPointState alone gives it meaning.
     */
    override suspend fun execute(param: Boolean) =
        withContext(dispatcherProvider.io) {
            mpmRepository.getPointState(param)
        }
}
