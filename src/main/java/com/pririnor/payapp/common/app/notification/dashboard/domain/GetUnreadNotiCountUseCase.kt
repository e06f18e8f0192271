/*
 * Gives callers the unread notification count. The repository read is moved onto
 * DispatcherProvider's IO dispatcher, whatever thread the caller is on.
 */
package com.pririnor.payapp.common.app.notification.dashboard.domain

import app.di.factory.DispatcherProvider
import javax.inject.Inject
import kotlinx.coroutines.withContext

/**
 * Reads the unread notification count off the main thread.
 */
class GetUnreadNotiCountUseCase @Inject constructor(
    private val dispatcherProvider: DispatcherProvider,
    private val notificationRepository: NotificationRepository,
) {
    /**
     * Exceptions from the repository, such as a failed response, reach the caller unchanged.
     */
    suspend fun execute(): Int = withContext(dispatcherProvider.ioDispatcher) {
        notificationRepository.getUnreadCount()
    }
}
