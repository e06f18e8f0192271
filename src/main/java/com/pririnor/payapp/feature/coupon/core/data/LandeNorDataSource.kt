/*
 * Defines local storage for LandeNorModel notifications. It covers bulk save, read and delete,
 * total and per-couponType counts as one-shot reads or Flows, and marking notifications as read by
 * type or all at once.
 */
package com.pririnor.payapp.feature.coupon.core.data

import app.coupon.model.LandeNorModel
import kotlinx.coroutines.flow.Flow

interface LandeNorDataSource {
    suspend fun getNotifications(): List<LandeNorModel>
    suspend fun getNotificationCount(): Int
    suspend fun saveNotifications(notifications: List<LandeNorModel>)
    suspend fun deleteAllNotifications()
    suspend fun observeCounts(): Flow<Int>
    /**
     * Gives a Flow of the count for one couponType. getCountByType gives a single reading of the
     * same count.
     */
    suspend fun observeCountByType(couponType: Int): Flow<Int>
    suspend fun getCountByType(couponType: Int): Int
    suspend fun setAsRead(couponType: Int)
    suspend fun setAllAsRead()
}
