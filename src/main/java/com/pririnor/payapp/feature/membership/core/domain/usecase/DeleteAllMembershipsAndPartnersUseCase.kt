/*
 * Clears the repository's local data after switching to the IO dispatcher. It takes no input, and
 * any exception thrown by the repository reaches the caller.
 */
package com.pririnor.payapp.feature.membership.core.domain.usecase

import app.di.factory.DispatcherProvider
import com.pririnor.payapp.core.support.SimpleCompletableUseCase
import javax.inject.Inject
import kotlinx.coroutines.withContext
import membership2.MembershipRepository

class DeleteAllMembershipsAndPartnersUseCase @Inject constructor(
    private val dispatcherProvider: DispatcherProvider,
    private val membershipRepository: MembershipRepository
) : SimpleCompletableUseCase {
    override suspend fun execute() {
        withContext(dispatcherProvider.ioDispatcher) {
            membershipRepository.clearLocalData()
        }
    }
}
