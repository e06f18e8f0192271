/*
 * Syncs the points of the memberships identified by the given seqs through the repository, then
 * refreshes the remote views, with both steps running on the IO dispatcher.
 */
package com.pririnor.payapp.feature.membership.core.domain.usecase

import com.pririnor.payapp.core.support.SuspendExecutor
import app.di.factory.DispatcherProvider
import javax.inject.Inject
import kotlinx.coroutines.withContext
import membership2.MembershipRepository
import remoteview.RemoteViewRefreshable

internal class SyncTargetMembershipWithPointUseCase @Inject constructor(
    private val dispatcherProvider: DispatcherProvider,
    private val membershipRepository: MembershipRepository,
    private val remoteViewRefreshable: RemoteViewRefreshable,
) : SuspendExecutor<SyncTargetMembershipWithPointUseCase.Param, Unit> {

    override suspend fun execute(param: Param) {
        withContext(dispatcherProvider.ioDispatcher) {
            membershipRepository.syncTargetMembershipWithPoint(seqs = param.seqs)

            // Runs only after the sync returns; if the sync throws, the refresh is skipped and the
            // exception reaches the caller.
            remoteViewRefreshable.refresh()
        }
    }

    data class Param(val seqs: List<Long>)
}
