/*
 * Reads the last expanded membership sequence number from the repository on the IO dispatcher.
 */
package com.pririnor.payapp.feature.membership.core.domain.usecase

import app.di.factory.DispatcherProvider
import com.pririnor.payapp.core.support.UseCase
import javax.inject.Inject
import kotlinx.coroutines.withContext
import membership2.MembershipRepository

class GetLastExpandedMembershipUseCase @Inject constructor(
    private val dispatcherProvider: DispatcherProvider,
    private val membershipRepository: MembershipRepository
) : UseCase<Long> {
    override suspend fun execute(): Long {
        // The withContext block's value is the result, so the repository's Long is returned
        // unchanged, with no default applied here.
        return withContext(dispatcherProvider.ioDispatcher) {
            membershipRepository.getLastExpandedMembershipSeq()
        }
    }
}
