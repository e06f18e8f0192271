/*
 * Reports a notification event to the repository, identified by service, category and event ids.
 * The call runs on the injected IO dispatcher, and the PushReadFrom source is turned into its
 * value first.
 */
package com.pririnor.payapp.feature.noti.domain.usecase

import com.pririnor.payapp.core.support.UnitUseCase
import com.pririnor.payapp.feature.noti.domain.entity.PushReadFrom
import app.di.factory.DispatcherProvider
import javax.inject.Inject
import kotlinx.coroutines.withContext
import repository.NotiRepository

class ReadNotificationByEventIdUseCase @Inject constructor(
    private val dispatcherProvider: DispatcherProvider,
    private val notiRepository: NotiRepository
) : UnitUseCase<ReadNotificationByEventIdUseCase.Param> {

    override suspend fun execute(param: Param) {
        withContext(dispatcherProvider.ioDispatcher) {
            // The repository receives the source as PushReadFrom.value, not the entity itself, so
            // the conversion happens here.
            notiRepository.reportEvent(
                serviceId = param.serviceId,
                categoryId = param.categoryId,
                eventId = param.eventId,
                from = param.from.value,
            )
        }
    }

    /**
     * No id is checked, so empty strings reach the repository unchanged.
     */
    data class Param(
        val serviceId: String,
        val categoryId: String,
        val eventId: String,
        val from: PushReadFrom,
    )
}
