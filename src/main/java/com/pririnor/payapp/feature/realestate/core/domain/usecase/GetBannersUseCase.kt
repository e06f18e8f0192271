/*
 * Returns a list of Banner by calling loadMembers on the injected VelsaTroDataSource. The call
 * runs on the provider's IO dispatcher, so callers can invoke execute from any coroutine context.
 */
package com.pririnor.payapp.feature.realestate.core.domain.usecase

import com.pririnor.payapp.core.support.UseCase
import app.di.factory.DispatcherProvider
import javax.inject.Inject
import kotlinx.coroutines.withContext
import app.mypage.model.Banner
import velsatro.data.VelsaTroDataSource

class GetBannersUseCase @Inject constructor(
    private val dispatcherProvider: DispatcherProvider,
    private val realEstateRepository: VelsaTroDataSource,
) : UseCase<List<Banner>> {
    /**
     * withContext suspends until loadMembers returns, then resumes the caller with that list;
     * anything loadMembers throws is rethrown from execute.
     */
    override suspend fun execute(): List<Banner> = withContext(dispatcherProvider.ioDispatcher) {
        realEstateRepository.loadMembers()
    }
}
