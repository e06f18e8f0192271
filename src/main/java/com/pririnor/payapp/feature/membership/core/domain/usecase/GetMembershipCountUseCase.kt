/*
 * Reports how many memberships MembershipRepository holds, reading the count on the IO dispatcher.
 */
package com.pririnor.payapp.feature.membership.core.domain.usecase

import app.di.factory.DispatcherProvider
import com.pririnor.payapp.core.support.UseCase
import javax.inject.Inject
import kotlinx.coroutines.withContext
import membership2.MembershipRepository

class GetMembershipCountUseCase @Inject constructor(
    private val dispatcherProvider: DispatcherProvider,
    private val membershipRepository: MembershipRepository,
) : UseCase<Int> {

    /**
     * The explicit Int return type fixes the result of withContext, and any repository failure
     * propagates to the caller.
     */
    override suspend fun execute(): Int = withContext(dispatcherProvider.ioDispatcher) {
        membershipRepository.getMembershipCount()
    }
}
