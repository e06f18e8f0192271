package com.pririnor.payapp.common.app.notification.dashboard.domain

/**
 * The notification centre's data as the dashboard sees it.
 */
interface NotificationRepository {
    /** Number of the signed-in member's notifications not read yet. */
    suspend fun getUnreadCount(): Int
}
