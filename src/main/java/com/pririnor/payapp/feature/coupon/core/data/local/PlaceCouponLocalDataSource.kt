/*
 * Serves place coupons for the signed-in user from the local coupon database through three
 * operations: a one-time read, an observed Flow, and applying a diff. Both reads scope the DAO
 * query by the authenticated session's idNo.
 */
package com.pririnor.payapp.feature.coupon.core.data.local

import auth.session2.AuthState
import auth.session2.requireAuthenticated
import com.pririnor.payapp.common.support.diff.DiffResult
import com.pririnor.payapp.core.storage.database.DatabaseProvider
import com.pririnor.payapp.core.support.ObjectCache
import com.pririnor.payapp.feature.coupon.core.data.PlaceCouponDataSource
import app.component.ComponentDefinition
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import app.coupon.model.PlaceCouponModel

@ComponentDefinition
class PlaceCouponLocalDataSource @Inject constructor(
    private val authState: AuthState,
    private val databaseProvider: DatabaseProvider,
) : PlaceCouponDataSource {

    /**
     * The database is opened on first use; fallbackToDestructiveMigration lets Room drop and
     * recreate tables when no migration path exists, discarding stored coupons.
     */
    private val couponDaoCache = ObjectCache {
        databaseProvider.getDatabase(DB_NAME, CouponDatabase::class.java) { fallbackToDestructiveMigration() }.widgetStateDao()
    }

    private suspend fun getCouponDao() = couponDaoCache.get()

    override suspend fun getPlaceCoupons(): List<PlaceCouponModel> {
        val idNo = authState.requireAuthenticated().idNo
        return getCouponDao().getCoupons(idNo)
    }

    @ExperimentalCoroutinesApi

    override suspend fun observePlaceCoupons(): Flow<List<PlaceCouponModel>> {
        return flow {
            // The session check runs at collection time, not when this method is called, so idNo
            // reflects the session then.
            val idNo = authState.requireAuthenticated().idNo

            // Only one idNo is emitted, so flatMapLatest switches once to the DAO stream and
            // relays its updates.
            emit(idNo)
        }.flatMapLatest { idNo ->
            getCouponDao().observeCoupons(idNo)
        }
    }

    override suspend fun applyPlaceCouponsDiff(couponsDiff: DiffResult<PlaceCouponModel>) {
        val couponDao = getCouponDao()

        couponDao.applyDiff(couponsDiff)
    }

    companion object {

        const val DB_NAME = "coupon"
    }
}
