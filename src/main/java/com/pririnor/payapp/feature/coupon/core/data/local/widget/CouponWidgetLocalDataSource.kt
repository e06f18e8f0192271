/*
 * Gives the coupon widget feature user-scoped access to widget rows in the "coupon" Room database.
 * The DAO is obtained through an ObjectCache that wraps the database lookup. The check, find and
 * delete calls first require an authenticated session and use its idNo as the user key. Inserts
 * write the given row unchanged.
 */
package com.pririnor.payapp.feature.coupon.core.data.local.widget

import auth.session2.AuthState
import auth.session2.requireAuthenticated
import com.pririnor.payapp.core.storage.database.DatabaseProvider
import com.pririnor.payapp.core.support.ObjectCache
import com.pririnor.payapp.feature.coupon.core.data.CouponWidgetLocalDataSource2
import com.pririnor.payapp.feature.coupon.core.data.local.CouponDatabase
import javax.inject.Inject

class CouponWidgetLocalDataSource @Inject constructor(
    private val authState: AuthState,
    private val databaseProvider: DatabaseProvider,
) : CouponWidgetLocalDataSource2 {

    private val couponWidgetDaoCache = ObjectCache {
        // When a migration is missing, Room drops and recreates the database, so stored widget
        // rows can be lost.
        databaseProvider.getDatabase(DATABASE_NAME, CouponDatabase::class.java) {
            // Room builder option applied before the database is built
            fallbackToDestructiveMigration()
        }.widgetCouponDao()
    }

    /**
     * True only when the id already has a row owned by someone else. An unknown id gives false. A
     * row with userKey "A" and a session idNo of "B" gives true.
     */
    override suspend fun hasAnotherUserWidgetCard(appWidgetId: Int): Boolean {
        val authenticated = authState.requireAuthenticated()
        val card = loadCouponWidgetDao().getCardByAppWidgetId(appWidgetId) ?: return false
        return card.userKey != authenticated.idNo
    }

    override suspend fun removeWidgetCard(appWidgetId: Int) {
        val authenticated = authState.requireAuthenticated()
        // A row belonging to another user is left in place.
        loadCouponWidgetDao().deleteByUserKeyAndAppWidgetId(userKey = authenticated.idNo, appWidgetId = appWidgetId)
    }

    override suspend fun findWidgetCard(appWidgetId: Int): CouponAndAppWidgetIdModel? {
        val authenticated = authState.requireAuthenticated()
        return loadCouponWidgetDao().findByUserKeyAndAppWidgetId(userKey = authenticated.idNo, appWidgetId = appWidgetId)
    }

    override suspend fun insertWidgetCard(couponWidgetModel: CouponAppWidgetIdModel) {
        // No session check here, so the row keeps whatever userKey the caller set.
        loadCouponWidgetDao().insertCard(couponWidgetModel)
    }

    private suspend fun loadCouponWidgetDao(): CouponWidgetDao = couponWidgetDaoCache.get()

    companion object {
        const val DATABASE_NAME = "coupon"
    }

}
