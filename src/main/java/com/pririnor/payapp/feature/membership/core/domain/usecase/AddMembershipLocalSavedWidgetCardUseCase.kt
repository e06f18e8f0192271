/*
 * Saves a widget card under an app widget id by unpacking the request's two fields into one
 * repository call. The work runs on the provider's IO dispatcher, so callers suspend rather than
 * block their own thread.
 */
package com.pririnor.payapp.feature.membership.core.domain.usecase

import app.di.factory.DispatcherProvider
import com.pririnor.payapp.core.support.UnitUseCase
import javax.inject.Inject
import kotlinx.coroutines.withContext
import membership2.WidgetMembershipRepository
import membership3.MembershipWidgetCardDbRequest

class AddMembershipLocalSavedWidgetCardUseCase @Inject constructor(
    private val dispatcherProvider: DispatcherProvider,
    private val membershipWidgetRepository: WidgetMembershipRepository
) : UnitUseCase<MembershipWidgetCardDbRequest> {
    override suspend fun execute(param: MembershipWidgetCardDbRequest) {
        withContext(dispatcherProvider.ioDispatcher) {
            membershipWidgetRepository.saveWidgetCard(param.appWidgetId, param.membershipWidgetCard)
        }
    }
}
