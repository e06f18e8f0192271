/*
 * Reads the signed-in member's unread notification count from NotificationApi. It first requires
 * an authenticated state, and reads a missing result or count as zero.
 */
package com.pririnor.payapp.common.app.notification.dashboard.data

import app.component.ComponentDefinition
import auth.session2.AuthState
import auth.session2.requireAuthenticated
import com.pririnor.payapp.feature.noti.domain.exception.NaverNotiApiException
import javax.inject.Inject

@ComponentDefinition
class NotificationRemoteDataSource @Inject constructor(
    private val authState: AuthState,
    private val notificationApi: NotificationApi,
) : UnreadCountSource {

    override suspend fun getUnreadCount(): Int {
        authState.requireAuthenticated()
        val response = notificationApi.getUnreadCount()
        // A response that isSuccess rejects is thrown with its code and message, not read as zero.
        if (!response.isSuccess()) {
            throw NaverNotiApiException(responseCode = response.code, responseMessage = response.message)
        }
        return response.result?.count ?: 0
    }
}
