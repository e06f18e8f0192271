package com.pririnor.payapp.common.app.notification.dashboard.data

import retrofit2.http.GET

/**
 * The notification server's dashboard call: the signed-in member's unread count.
 */
interface NotificationApi {
    @GET("notification/messages/unread-count")
    suspend fun getUnreadCount(): UnreadCountResponse
}
