/*
 * Removes one locally saved widget card, chosen by the Int argument, through the widget repository
 * on the IO dispatcher.
 */
package com.pririnor.payapp.feature.membership.core.domain.usecase

import com.pririnor.payapp.core.support.UnitUseCase
import app.di.factory.DispatcherProvider
import kotlinx.coroutines.withContext
import membership2.WidgetMembershipRepository

class RemoveMembershipLocalSavedWidgetCardUseCase @javax.inject.Inject constructor(
    private val dispatcherProvider: DispatcherProvider,
    private val membershipWidgetRepository: WidgetMembershipRepository,
) : UnitUseCase<Int> {

    override suspend fun execute(param: Int) {
        // withContext holds the caller until the repository call finishes, and it passes any
        // exception from that call back to the caller.
        withContext(dispatcherProvider.ioDispatcher) {
            membershipWidgetRepository.removeWidgetCard(param)
        }
    }
}
