/*
 * Syncs one partner's membership points on the IO dispatcher, refreshes the remote view, then
 * returns that partner's membership read back from the repository.
 */
package com.pririnor.payapp.feature.membership.core.domain.usecase

import app.di.factory.DispatcherProvider
import remoteview.RemoteViewRefreshable
import com.pririnor.payapp.core.support.SuspendExecutor
import logging.Logger
import membership2.MembershipRepository
import membership3.MembershipAndPartner
import membership3.Partner
import javax.inject.Inject
import kotlinx.coroutines.withContext

class SyncMembershipPointUseCase @Inject constructor(
    private val dispatcherProvider: DispatcherProvider,
    private val membershipRepository: MembershipRepository,
    private val remoteViewRefreshable: RemoteViewRefreshable
) : SuspendExecutor<SyncMembershipPointUseCase.Param, MembershipAndPartner> {

    /**
     * 특정 파트너의 포인트 동기화 실행
     */
    override suspend fun execute(param: Param) = withContext(dispatcherProvider.ioDispatcher) {
        // A sync failure is logged and rethrown, so the refresh and read below never run after a
        // failed sync.
        runCatching {
            membershipRepository.syncMembershipPoint(param.partner)
        }.onFailure {
            Logger.log("Failed to sync membership point : $it")
        }.getOrThrow() // 실패 시 로그를 남긴 뒤 예외를 다시 던진다
        remoteViewRefreshable.refresh()
        // Read after the sync so the returned value holds the updated points.
        membershipRepository.getMembershipAndPartner(param.partner)
    }

    /**
     * 동기화 파라미터
     */
    data class Param(
        val partner: Partner
    )
}
