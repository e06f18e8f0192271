/*
 * Deletes the given partner's membership and then refreshes remote views, both on the IO
 * dispatcher.
 */
package com.pririnor.payapp.feature.membership.core.domain.usecase

import app.di.factory.DispatcherProvider
import remoteview.RemoteViewRefreshable
import com.pririnor.payapp.core.support.UnitUseCase
import javax.inject.Inject
import kotlinx.coroutines.withContext
import membership2.MembershipRepository
import membership3.Partner

class DeleteDormantMembershipUseCase @Inject constructor(
    private val dispatcherProvider: DispatcherProvider,
    private val membershipRepository: MembershipRepository,
    private val remoteViewRefreshable: RemoteViewRefreshable
) : UnitUseCase<Partner> {
    override suspend fun execute(param: Partner) {
        withContext(dispatcherProvider.ioDispatcher) {
            membershipRepository.deleteMembership(param)

            // Runs only after the deletion returns, so views redraw without the removed entry; if
            // the delete throws, no refresh happens.
            remoteViewRefreshable.refresh()
        }
    }
}
