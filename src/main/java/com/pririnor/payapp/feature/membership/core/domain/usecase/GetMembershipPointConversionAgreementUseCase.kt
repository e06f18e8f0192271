/*
 * Tells whether the point-conversion terms are agreed for a string key by asking
 * MembershipRepository on the IO dispatcher.
 */
package com.pririnor.payapp.feature.membership.core.domain.usecase

import app.di.factory.DispatcherProvider
import com.pririnor.payapp.core.support.SuspendExecutor
import javax.inject.Inject
import kotlinx.coroutines.withContext
import membership2.MembershipRepository

class GetMembershipPointConversionAgreementUseCase @Inject constructor(
    private val dispatcherProvider: DispatcherProvider,
    private val membershipRepository: MembershipRepository,
) : SuspendExecutor<String, Boolean> {

    /**
     * The Boolean comes straight from getMembershipPointConvertTermAgreed, and this class adds no
     * caching or fallback value when the call fails.
     */
    override suspend fun execute(param: String) = withContext(
        dispatcherProvider.ioDispatcher
    ) {
        membershipRepository.getMembershipPointConvertTermAgreed(param)
    }
}
