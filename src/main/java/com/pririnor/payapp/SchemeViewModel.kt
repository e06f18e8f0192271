/*
 * Marks a push notification as read through one of two use cases, chosen by overload: by message
 * id, or by service, category and event id. Each call launches in the view model scope, returns
 * the Job, and logs failures without rethrowing them.
 */
package com.pririnor.payapp

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pririnor.payapp.feature.noti.domain.entity.PushReadFrom
import com.pririnor.payapp.feature.noti.domain.usecase.ReadNotificationByEventIdUseCase
import com.pririnor.payapp.feature.noti.domain.usecase.ReadNotificationUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import logging.Logger

@HiltViewModel
class SchemeViewModel @Inject constructor(
    private val readNotificationUseCase: ReadNotificationUseCase,
    private val readNotificationByEventIdUseCase: ReadNotificationByEventIdUseCase,
) : ViewModel() {
    /**
     * Message-id path: messageId and from go straight into ReadNotificationUseCase.Param.
     */
    fun patchPushReadStatus(messageId: String, from: PushReadFrom) = viewModelScope.launch {
        runCatching {
            readNotificationUseCase.execute(
                ReadNotificationUseCase.Param(messageId = messageId, from = from)
            )
        }.onFailure {
            Logger.logFailure("Failed to patchPushReadStatus: $it")
        }
    }

    /**
     * Event-id path: all four arguments are passed on by name, so callers must not swap the three
     * string ids when calling this overload.
     */
    fun patchPushReadStatus(
        serviceId: String,
        categoryId: String,
        eventId: String,
        from: PushReadFrom
    ) = viewModelScope.launch {
        runCatching {
            readNotificationByEventIdUseCase.execute(
                ReadNotificationByEventIdUseCase.Param(
                    serviceId = serviceId,
                    categoryId = categoryId,
                    eventId = eventId,
                    from = from
                )
            )
        }.onFailure {
            Logger.logFailure("Failed to patchPushReadStatus(by eventId): $it")
        }
    }
}
