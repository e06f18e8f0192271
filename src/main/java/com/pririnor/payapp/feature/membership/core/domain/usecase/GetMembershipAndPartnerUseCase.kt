/*
 * Looks up a single MembershipAndPartner for a string key by delegating to MembershipRepository,
 * running the call on the injected IO dispatcher.
 */
package com.pririnor.payapp.feature.membership.core.domain.usecase

import app.di.factory.DispatcherProvider
import com.pririnor.payapp.core.support.SuspendExecutor
import javax.inject.Inject
import kotlinx.coroutines.withContext
import membership2.MembershipRepository
import membership3.MembershipAndPartner

class GetMembershipAndPartnerUseCase @Inject constructor(
    private val dispatcherProvider: DispatcherProvider,
    private val membershipRepository: MembershipRepository,
) : SuspendExecutor<String, MembershipAndPartner> {

    /**
     * The string param reaches the repository unchanged, and withContext suspends the caller until
     * the lookup returns or throws.
     */
    override suspend fun execute(param: String) = withContext(dispatcherProvider.ioDispatcher) {
        membershipRepository.getMembershipAndPartner(param)
    }
}
