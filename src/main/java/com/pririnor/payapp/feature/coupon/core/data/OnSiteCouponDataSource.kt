package com.pririnor.payapp.feature.coupon.core.data

import app.coupon.model.OnSiteCouponModel
import com.pririnor.payapp.common.support.diff.DiffResult
import kotlinx.coroutines.flow.Flow

/**
 * Bound twice (remote and local). A member that only one side serves throws
 * UnsupportedOperationException on the other, as in CouponDataSource.
 */
interface OnSiteCouponDataSource {
    suspend fun getOnSiteCoupons(): List<OnSiteCouponModel>
    suspend fun setOnSiteCouponAsUsed(couponNo: String)

    suspend fun applyOnSiteCouponsDiff(couponsDiff: DiffResult<OnSiteCouponModel>): Unit = throw UnsupportedOperationException()
    suspend fun observeOnSiteCoupons(): Flow<List<OnSiteCouponModel>> = throw UnsupportedOperationException()
    suspend fun getNewlyAddedOnSiteCoupons(): List<OnSiteCouponModel> = throw UnsupportedOperationException()
    suspend fun getOnSiteCoupon(couponNo: String): OnSiteCouponModel = throw UnsupportedOperationException()
    suspend fun clearNewlyAddedOnSiteCoupons(): Unit = throw UnsupportedOperationException()
}
