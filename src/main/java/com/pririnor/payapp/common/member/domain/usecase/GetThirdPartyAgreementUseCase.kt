/*
 * Use case that fetches third-party agreement info from the injected provider. The fetch runs on
 * the IO dispatcher, and its result is returned to the caller's coroutine.
 */
package com.pririnor.payapp.common.member.domain.usecase

import agreement.ThirdPartyAgreementInfo
import common.AsyncProvider
import app.di.factory.DispatcherProvider
import com.pririnor.payapp.core.support.UseCase
import javax.inject.Inject
import kotlinx.coroutines.withContext

class GetThirdPartyAgreementUseCase @Inject constructor(
    private val dispatcherProvider: DispatcherProvider,
    private val memberRepository: AsyncProvider
) : UseCase<ThirdPartyAgreementInfo> {

    override suspend fun execute(): ThirdPartyAgreementInfo {
        return withContext(dispatcherProvider.ioDispatcher) {
            memberRepository.fetch()
        }
    }
}
