/*
 * Posts a string to the MST repository and returns the SessionKeyState it reports, running on the
 * injected IO dispatcher.
 */
package com.pririnor.payapp.feature.pay.core.domain.usecase

import app.di.factory.DispatcherProvider
import app.payment.model.SessionKeyState
import com.pririnor.payapp.core.support.SuspendExecutor
import com.pririnor.payapp.feature.pay.core.data.mst.MstRepository
import javax.inject.Inject
import kotlinx.coroutines.withContext

class PostMstSessionKeyStateUseCase @Inject constructor(
    private val dispatcherProvider: DispatcherProvider,
    private val mstRepository: MstRepository
) : SuspendExecutor<String, SessionKeyState> {
    override suspend fun execute(param: String): SessionKeyState =
        withContext(dispatcherProvider.ioDispatcher) {
            // Empty or malformed strings go to the repository unchecked.
            mstRepository.postMstSessionKeyState(param)
        }
}
