package com.pririnor.payapp.common.app.notification.feature

import kotlinx.coroutines.flow.Flow

/**
 * 알림 기능 API 인터페이스
 */
interface NotificationFeatureApi {
    /**
     * Every member suspends, so callers need a coroutine even to obtain the flows.
     */
    suspend fun observeUnreadCount(): Flow<Int>
    suspend fun markAllAsRead()
    suspend fun observeBadgeCount(): Flow<Int>
    suspend fun clearBadge()
    suspend fun refresh()
    suspend fun onResume()
    suspend fun onDestroy()
}
