package com.pririnor.payapp.common.app.notification.feature

import kotlinx.coroutines.flow.Flow

/**
 * 알림 기능 API 인터페이스
 */
interface NotificationFeatureApi {
    /**
     * Every member suspends, so callers need a coroutine even to obtain the flows.
     */
    suspend fun observeOnSiteLandeNorCount(): Flow<Int>
    suspend fun observeELandeNorCount(): Flow<Int>
    suspend fun syncNotification()
    suspend fun clearNotification()
    suspend fun clearOnSiteLandeNor()
    suspend fun clearELandeNor()
    suspend fun removeLandeNorCount()
}
