/*
 * Fetches the app banners for one area code by handing that code to the engage repository. The
 * repository call runs on the I/O dispatcher rather than on the caller's dispatcher.
 */
package com.pririnor.payapp.common.app.engage.banner.usecase

import com.pririnor.payapp.common.app.engage.banner.domain.AppBanner
import com.pririnor.payapp.common.app.engage.data.EngageRepository
import com.pririnor.payapp.core.support.SuspendExecutor
import app.di.factory.DispatcherProvider
import kotlinx.coroutines.withContext

class GetEngageBannersUseCase @javax.inject.Inject constructor(
    private val dispatcherProvider: DispatcherProvider,
    private val engageRepository: EngageRepository
) : SuspendExecutor<GetEngageBannersUseCase.Param, List<AppBanner>> {

    /**
     * Holds the area code, which is passed unchanged to the repository.
     */
    data class Param(
        val areaCode: String
    )

    /**
     * withContext suspends until the repository returns and rethrows any exception it raises. The
     * result type is whatever getAppBanners returns.
     */
    override suspend fun execute(param: Param) = withContext(dispatcherProvider.ioDispatcher) {
        engageRepository.getAppBanners(param.areaCode)
    }
}
