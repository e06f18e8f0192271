/*
 * Forwards a notification's track string to the repository's reach call and returns nothing.
 */
package com.pririnor.payapp.feature.noti.domain.usecase

import com.pririnor.payapp.core.support.UnitUseCase
import app.di.factory.DispatcherProvider
import javax.inject.Inject
import kotlinx.coroutines.withContext
import repository.NotiRepository

class ReachNotificationUseCase @Inject constructor(
    private val dispatcherProvider: DispatcherProvider,
    private val notiRepository: NotiRepository,
) : UnitUseCase<ReachNotificationUseCase.Param> {

    override suspend fun execute(param: Param) {
        // The repository call runs on the injected IO dispatcher. The suspend caller's own context
        // resumes once it finishes.
        withContext(dispatcherProvider.ioDispatcher) {
            notiRepository.reachNotification(param.track)
        }
    }

    data class Param(
        val track: String
    )
}
