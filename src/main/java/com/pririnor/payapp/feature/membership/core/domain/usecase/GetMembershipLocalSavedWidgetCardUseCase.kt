/*
 * Reads a locally saved membership widget card by integer key from WidgetMembershipRepository,
 * running the lookup on the IO dispatcher.
 */
package com.pririnor.payapp.feature.membership.core.domain.usecase

import app.di.factory.DispatcherProvider
import com.pririnor.payapp.core.support.SuspendExecutor
import javax.inject.Inject
import kotlinx.coroutines.withContext
import membership3.MembershipWidgetCard
import membership2.WidgetMembershipRepository

class GetMembershipLocalSavedWidgetCardUseCase @Inject constructor(
    private val dispatcherProvider: DispatcherProvider,
    private val membershipWidgetRepository: WidgetMembershipRepository,
) : SuspendExecutor<Int, MembershipWidgetCard?> {

    /**
     * The result type is nullable, so a null from findWidgetCard passes straight to the caller,
     * who must handle that case.
     */
    override suspend fun execute(param: Int) = withContext(
        dispatcherProvider.ioDispatcher
    ) {
        membershipWidgetRepository.findWidgetCard(param)
    }
}
