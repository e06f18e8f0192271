/*
 * Syncs all memberships with their points on the IO dispatcher, then refreshes the remote view so
 * it shows the synced data.
 */
package com.pririnor.payapp.feature.membership.core.domain.usecase

import app.di.factory.DispatcherProvider
import remoteview.RemoteViewRefreshable
import com.pririnor.payapp.core.support.SimpleCompletableUseCase
import membership2.MembershipRepository
import javax.inject.Inject
import kotlinx.coroutines.withContext

/**
 * 전체 멤버십 정보 및 포인트 동기화 UseCase
 */
class SyncAllMembershipWithPointUseCase @Inject constructor(
    private val dispatcherProvider: DispatcherProvider,
    private val membershipRepository: MembershipRepository,
    private val remoteViewRefreshable: RemoteViewRefreshable
) : SimpleCompletableUseCase {

    /**
     * 전체 멤버십 정보 및 포인트 동기화 실행
     */
    override suspend fun execute(): Unit = withContext(dispatcherProvider.ioDispatcher) {
        membershipRepository.syncAllMembershipWithPoint()
        // Runs only after the sync returns; if the sync throws, the refresh is skipped and the
        // exception reaches the caller.
        remoteViewRefreshable.refresh()
    }
}
