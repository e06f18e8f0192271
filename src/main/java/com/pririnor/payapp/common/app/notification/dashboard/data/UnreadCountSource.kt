package com.pririnor.payapp.common.app.notification.dashboard.data

/**
 * Where NotificationRepositoryImpl reads the unread count from.
 */
interface UnreadCountSource {
    suspend fun getUnreadCount(): Int
}
