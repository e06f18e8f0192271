/*
 * Returns a MyPage by calling loadSummary on the injected VelsaTroDataSource. The call runs on the
 * provider's IO dispatcher, so callers can invoke execute from any coroutine context.
 */
package com.pririnor.payapp.feature.realestate.core.domain.usecase

import com.pririnor.payapp.core.support.UseCase
import app.di.factory.DispatcherProvider
import javax.inject.Inject
import kotlinx.coroutines.withContext
import app.mypage.model.MyPage
import velsatro.data.VelsaTroDataSource

class GetMyPageUseCase @Inject constructor(
    private val dispatcherProvider: DispatcherProvider,
    private val realEstateRepository: VelsaTroDataSource,
) : UseCase<MyPage> {
    /**
     * withContext suspends until loadSummary returns, then resumes the caller with its result;
     * anything loadSummary throws is rethrown from execute.
     */
    override suspend fun execute(): MyPage = withContext(dispatcherProvider.ioDispatcher) {
        realEstateRepository.loadSummary()
    }
}
