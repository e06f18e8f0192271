/*
 * Passes through the repository's partner-list stream, with its upstream switched to the IO
 * dispatcher.
 */
package com.pririnor.payapp.feature.membership.core.domain.usecase

import com.pririnor.payapp.core.support.UseCase
import app.di.factory.DispatcherProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import membership3.Partner
import membership2.MembershipRepository

class ObservePartnersUseCase @javax.inject.Inject constructor(
    private val dispatcherProvider: DispatcherProvider,
    private val membershipRepository: MembershipRepository,
) : UseCase<Flow<List<Partner>>> {
    override suspend fun execute(): Flow<List<Partner>> {
        // Nothing is read until the flow is collected. Operators that callers add after flowOn run
        // in the collector's context, not on IO.
        return membershipRepository.observePartners()
            .flowOn(dispatcherProvider.ioDispatcher)
    }
}
