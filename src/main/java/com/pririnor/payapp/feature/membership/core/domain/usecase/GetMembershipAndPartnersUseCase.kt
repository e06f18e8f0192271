/*
 * Loads the whole list of MembershipAndPartner entries from MembershipRepository without any
 * input, running the call on the IO dispatcher.
 */
package com.pririnor.payapp.feature.membership.core.domain.usecase

import app.di.factory.DispatcherProvider
import com.pririnor.payapp.core.support.UseCase
import javax.inject.Inject
import kotlinx.coroutines.withContext
import membership2.MembershipRepository
import membership3.MembershipAndPartner

class GetMembershipAndPartnersUseCase @Inject constructor(
    private val dispatcherProvider: DispatcherProvider,
    private val membershipRepository: MembershipRepository,
) : UseCase<List<MembershipAndPartner>> {

    /**
     * The repository's list is returned directly, with no filtering or sorting applied in this
     * class.
     */
    override suspend fun execute() = withContext(dispatcherProvider.ioDispatcher) {
        membershipRepository.getMembershipAndPartners()
    }
}
