package com.pririnor.payapp.feature.coupon.core.data

import app.coupon.model.PlaceCouponModel
import com.pririnor.payapp.common.support.diff.DiffResult
import kotlinx.coroutines.flow.Flow

/** Bound twice (remote and local); a member only one side serves throws on the other. */
interface PlaceCouponDataSource {
    suspend fun getPlaceCoupons(): List<PlaceCouponModel>

    suspend fun observePlaceCoupons(): Flow<List<PlaceCouponModel>> = throw UnsupportedOperationException()
    suspend fun applyPlaceCouponsDiff(couponsDiff: DiffResult<PlaceCouponModel>): Unit = throw UnsupportedOperationException()
}
