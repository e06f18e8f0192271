/*
 * Serves the domain's unread count by running AuthAware's ensureAuthenticated check and then
 * delegating to the injected UnreadCountSource.
 */
package com.pririnor.payapp.common.app.notification.dashboard.data

import auth.AuthAware
import auth.session2.AuthState
import com.pririnor.payapp.common.app.notification.dashboard.domain.NotificationRepository
import com.pririnor.payapp.core.auth.AuthSession
import dispatcher.di.DefaultDispatcher
import javax.inject.Inject

class NotificationRepositoryImpl @Inject constructor(
    override val authState: AuthState,
    override val authSession: AuthSession,
    @DefaultDispatcher private val remoteDataSource: UnreadCountSource,
) : NotificationRepository, AuthAware {

    override suspend fun getUnreadCount(): Int {
        // The source is asked only after this check returns, so a signed-out caller does not reach
        // the source through here.
        ensureAuthenticated()
        return remoteDataSource.getUnreadCount()
    }
}
