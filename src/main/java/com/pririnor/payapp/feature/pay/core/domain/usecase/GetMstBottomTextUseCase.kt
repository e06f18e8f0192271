/*
 * Loads the bottom-text resources for MST payment from MstRepository on the injected IO
 * dispatcher. The caller suspends until the result arrives, and any exception from the repository
 * reaches the caller.
 */
package com.pririnor.payapp.feature.pay.core.domain.usecase

import com.pririnor.payapp.core.support.UseCase
import com.pririnor.payapp.feature.pay.core.data.mst.MstRepository
import app.di.factory.DispatcherProvider
import javax.inject.Inject
import kotlinx.coroutines.withContext
import app.payment.model.MstBottomText

class GetMstBottomTextUseCase @Inject constructor(
    private val dispatcherProvider: DispatcherProvider,
    private val mstRepository: MstRepository
) : UseCase<MstBottomText> {

    override suspend fun execute(): MstBottomText {
        return withContext(dispatcherProvider.ioDispatcher) {
            mstRepository.getMstBottomTextResources()
        }
    }
}
