/*
 * Syncs partner information through the repository on the IO dispatcher.
 */
package com.pririnor.payapp.feature.membership.core.domain.usecase

import app.di.factory.DispatcherProvider
import com.pririnor.payapp.core.support.SimpleCompletableUseCase
import membership2.MembershipRepository
import javax.inject.Inject
import kotlinx.coroutines.withContext

/**
 * 파트너 정보 동기화 UseCase
 */
class SyncPartnersUseCase @Inject constructor(
    private val dispatcherProvider: DispatcherProvider,
    private val membershipRepository: MembershipRepository
) : SimpleCompletableUseCase {

    /**
     * 파트너 정보 동기화 실행
     */
    override suspend fun execute(): Unit = withContext(dispatcherProvider.ioDispatcher) {
        // Unlike the other sync use cases, no remote view refresh follows; any exception from the
        // repository goes straight to the caller.
        membershipRepository.syncPartners()
    }
}
