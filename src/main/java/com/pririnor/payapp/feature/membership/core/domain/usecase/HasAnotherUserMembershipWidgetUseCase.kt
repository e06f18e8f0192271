/*
 * Returns the Boolean from the widget repository's hasAnotherUserWidgetCard check for the given
 * Int, running the call on the IO dispatcher.
 */
package com.pririnor.payapp.feature.membership.core.domain.usecase

import com.pririnor.payapp.core.support.SuspendExecutor
import app.di.factory.DispatcherProvider
import kotlinx.coroutines.withContext
import membership2.WidgetMembershipRepository

class HasAnotherUserMembershipWidgetUseCase @javax.inject.Inject constructor(
    private val dispatcherProvider: DispatcherProvider,
    private val widgetRepository: WidgetMembershipRepository,
) : SuspendExecutor<Int, Boolean> {

    /**
     * The Int goes to the repository unchanged, because this method does no validation of its own.
     */
    override suspend fun execute(param: Int): Boolean {
        return withContext(dispatcherProvider.ioDispatcher) {
            widgetRepository.hasAnotherUserWidgetCard(param)
        }
    }

}
