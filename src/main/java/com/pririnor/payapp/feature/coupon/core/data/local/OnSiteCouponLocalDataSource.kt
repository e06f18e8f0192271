/*
 * Reads and writes on-site coupons in a local database, scoping every query except the diff
 * application to the signed-in user's idNo from AuthState. All methods share one DAO obtained
 * through an ObjectCache. Each user-scoped method calls requireAuthenticated first, so it depends
 * on an authenticated session before touching the DAO. Observation resolves the idNo once per
 * collection and then follows the DAO's live stream for that user.
 */
package com.pririnor.payapp.feature.coupon.core.data.local

import app.component.ComponentDefinition
import app.coupon.model.OnSiteCouponModel
import auth.session2.AuthState
import auth.session2.requireAuthenticated
import com.pririnor.payapp.common.support.diff.DiffResult
import com.pririnor.payapp.core.storage.database.DatabaseProvider
import com.pririnor.payapp.core.support.ObjectCache
import com.pririnor.payapp.feature.coupon.core.data.OnSiteCouponDataSource
import com.pririnor.payapp.feature.coupon.core.data.local.widget.BrandDao
import com.pririnor.payapp.feature.coupon.core.domain.entity.OnSiteCouponStatus
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow

@ComponentDefinition
class OnSiteCouponLocalDataSource @Inject constructor(
    private val authState: AuthState,
    private val databaseProvider: DatabaseProvider,
) : OnSiteCouponDataSource {

    companion object {
        private const val DATABASE_NAME = "coupon"
    }

    /**
     * The factory opens the coupon database through the provider and takes its widgetDao; the
     * destructive-migration fallback makes a schema change drop stored coupons rather than fail to
     * open.
     */
    private val couponDaoCache = ObjectCache<BrandDao> {
        databaseProvider.getDatabase(DATABASE_NAME, CouponDatabase::class.java) {
            fallbackToDestructiveMigration()
        }.widgetDao()
    }

    override suspend fun applyOnSiteCouponsDiff(
        couponsDiff: DiffResult<OnSiteCouponModel>
    ) {
        // Unlike the other methods, this neither checks authentication nor passes an idNo to the
        // DAO.
        return couponDao().applyDiff(couponsDiff)
    }

    override suspend fun getOnSiteCoupons(): List<OnSiteCouponModel> {
        return authState.requireAuthenticated().let { authenticated ->
            couponDao().getCoupons(idNo = authenticated.idNo)
        }
    }

    /**
     * Marks the coupon as USE, scoped to the signed-in user's idNo.
     */
    override suspend fun setOnSiteCouponAsUsed(couponNo: String) {
        authState.requireAuthenticated().let { authenticated ->
            couponDao().updateStatus(
                idNo = authenticated.idNo,
                couponNo = couponNo,
                statusCode = OnSiteCouponStatus.USE.code,
                newlyAdded = null,
            )
        }
    }

    private suspend fun couponDao(): BrandDao = couponDaoCache.get()

    @ExperimentalCoroutinesApi
    override suspend fun observeOnSiteCoupons(): Flow<List<OnSiteCouponModel>> {
        // The idNo is read inside flow, so authentication is checked when the flow is collected
        // rather than when this function is called; flatMapLatest then forwards the DAO's
        // emissions for that one idNo.
        return flow { emit(authState.requireAuthenticated().idNo) }.flatMapLatest { idNo ->
            couponDao().observeCoupons(idNo)
        }
    }

    override suspend fun getNewlyAddedOnSiteCoupons(): List<OnSiteCouponModel> {
        return authState.requireAuthenticated().let { authenticated ->
            couponDao().getNewlyAddedCoupons(idNo = authenticated.idNo)
        }
    }

    override suspend fun getOnSiteCoupon(couponNo: String): OnSiteCouponModel {
        return authState.requireAuthenticated().let { authenticated ->
            couponDao().getCoupon(idNo = authenticated.idNo, couponNo)
        }
    }

    /**
     * Only the current user's newly-added markers are cleared.
     */
    override suspend fun clearNewlyAddedOnSiteCoupons() {
        return authState.requireAuthenticated().let { authenticated ->
            couponDao().clearNewlyAdded(idNo = authenticated.idNo)
        }
    }
}
