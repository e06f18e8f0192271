package com.pririnor.payapp.feature.membership.core.domain.usecase

import app.di.factory.DispatcherProvider
import remoteview.RemoteViewRefreshable
import com.pririnor.payapp.core.support.SimpleCompletableUseCase
import membership2.MembershipRepository
import javax.inject.Inject
import kotlinx.coroutines.withContext

/**
 * 모든 멤버십 정보 및 파트너 정보 동기화 UseCase
 */
class SyncAllMembershipAndPartnersUseCase @Inject constructor(
    private val dispatcherProvider: DispatcherProvider,
    private val membershipRepository: MembershipRepository,
    private val remoteViewRefreshable: RemoteViewRefreshable
) : SimpleCompletableUseCase {

    /**
     * 모든 멤버십 정보 및 파트너 정보 동기화 실행
     */
    override suspend fun execute(): Unit = withContext(dispatcherProvider.ioDispatcher) {
        // The sync runs before the refresh, so the refresh happens only after the sync returns; if
        // the sync throws, the refresh is skipped and the exception propagates.
        membershipRepository.syncAllMembershipAndPartners()
        remoteViewRefreshable.refresh()
    }
}
