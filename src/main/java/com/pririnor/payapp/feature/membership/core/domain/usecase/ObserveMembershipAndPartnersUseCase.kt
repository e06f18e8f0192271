/*
 * Exposes the repository's stream of membership-and-partner lists, with the upstream work moved to
 * the IO dispatcher.
 */
package com.pririnor.payapp.feature.membership.core.domain.usecase

import com.pririnor.payapp.core.support.UseCase
import app.di.factory.DispatcherProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import membership3.MembershipAndPartner
import membership2.MembershipRepository

class ObserveMembershipAndPartnersUseCase @javax.inject.Inject constructor(
    private val dispatcherProvider: DispatcherProvider,
    private val membershipRepository: MembershipRepository,
) : UseCase<Flow<List<MembershipAndPartner>>> {
    /**
     * Although execute suspends, it only builds the Flow and reads nothing itself. Because flowOn
     * changes only the upstream context, collection still runs on the caller's dispatcher.
     */
    override suspend fun execute(): Flow<List<MembershipAndPartner>> {
        return membershipRepository.observeMembershipAndPartners()
            .flowOn(dispatcherProvider.ioDispatcher)
    }
}
