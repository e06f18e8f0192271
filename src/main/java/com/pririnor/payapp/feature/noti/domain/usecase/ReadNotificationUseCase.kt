/*
 * Marks one notification as read by its message id. The repository call runs on the injected IO
 * dispatcher and also passes where the read came from.
 */
package com.pririnor.payapp.feature.noti.domain.usecase

import com.pririnor.payapp.core.support.UnitUseCase
import com.pririnor.payapp.feature.noti.domain.entity.PushReadFrom
import app.di.factory.DispatcherProvider
import javax.inject.Inject
import kotlinx.coroutines.withContext
import repository.NotiRepository

class ReadNotificationUseCase @Inject constructor(
    private val dispatcherProvider: DispatcherProvider,
    private val notiRepository: NotiRepository
) : UnitUseCase<ReadNotificationUseCase.Param> {

    override suspend fun execute(param: Param) {
        withContext(dispatcherProvider.ioDispatcher) {
            // This sends only the message id and the source value, positionally. Empty ids are
            // passed through unchecked.
            notiRepository.readNotification(param.messageId, param.from.value)
        }
    }

    data class Param(
        val messageId: String,
        val from: PushReadFrom,
    )
}
