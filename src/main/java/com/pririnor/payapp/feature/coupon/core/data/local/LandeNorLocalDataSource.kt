/*
 * Reads and updates stored coupon notifications through the DAO built in daoCache, from the same
 * coupon database that GiftCardLocalDataSource opens. Every read, count, delete and mark-as-read
 * call takes the user key from userKey() at that moment. Saving writes the given models unchanged.
 */
package com.pririnor.payapp.feature.coupon.core.data.local

import app.component.ComponentDefinition
import app.coupon.model.LandeNorModel
import auth.session2.AuthState
import auth.session2.requireAuthenticated
import com.pririnor.payapp.core.storage.database.DatabaseProvider
import com.pririnor.payapp.core.support.ObjectCache
import com.pririnor.payapp.feature.coupon.core.data.LandeNorDataSource
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow

/**
 * The coupon notifications (landeNor table) of the signed-in user. Rows are keyed by the user's
 * userId, as the repository writes them; counts are of unread rows.
 */
@ComponentDefinition
class LandeNorLocalDataSource @Inject constructor(
    private val authState: AuthState,
    private val databaseProvider: DatabaseProvider,
) : LandeNorDataSource {
    private val daoCache = ObjectCache {
        databaseProvider.getDatabase(DATABASE_NAME, CouponDatabase::class.java) {
            fallbackToDestructiveMigration()
        }.benefitDao()
    }

    /**
     * Uses userId, not the idNo that the gift-card source uses, so rows must be written with this
     * same key to be found.
     */
    private fun userKey(): String = authState.requireAuthenticated().userId

    override suspend fun getNotifications(): List<LandeNorModel> = daoCache.get().getNotifications(userKey())

    /**
     * A one-shot count that takes the first value the unread-count flow emits, then stops
     * collecting.
     */
    override suspend fun getNotificationCount(): Int = daoCache.get().observeUnreadCount(userKey()).first()

    override suspend fun saveNotifications(notifications: List<LandeNorModel>) {
        daoCache.get().insertNotifications(notifications)
    }

    /**
     * Deletes only the current user's rows.
     */
    override suspend fun deleteAllNotifications() {
        daoCache.get().deleteByUser(userKey())
    }

    /**
     * The user key is read when collection starts, and each new collection reads it again.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    override suspend fun observeCounts(): Flow<Int> =
        flow { emit(userKey()) }.flatMapLatest { userKey -> daoCache.get().observeUnreadCount(userKey) }

    @OptIn(ExperimentalCoroutinesApi::class)
    override suspend fun observeCountByType(couponType: Int): Flow<Int> =
        flow { emit(userKey()) }.flatMapLatest { userKey -> daoCache.get().observeUnreadCountByType(userKey, couponType) }

    /**
     * Uses the same one-shot pattern as getNotificationCount, limited to couponType.
     */
    override suspend fun getCountByType(couponType: Int): Int =
        daoCache.get().observeUnreadCountByType(userKey(), couponType).first()

    /**
     * Marks only rows of couponType as read. setAllAsRead covers every type.
     */
    override suspend fun setAsRead(couponType: Int) {
        daoCache.get().markReadByType(userKey(), couponType)
    }

    override suspend fun setAllAsRead() {
        daoCache.get().markAllRead(userKey())
    }

    companion object {
        private const val DATABASE_NAME = "coupon"
    }
}
