package com.pririnor.payapp.feature.coupon.core.data.local.widget

import androidx.room.Dao
import app.coupon.model.PlaceCouponModel
import com.pririnor.payapp.common.support.diff.DiffResult
import kotlinx.coroutines.flow.Flow

/** The place coupons (placeCoupon table) of the coupon database, read per user (user_key = idNo). */
@Dao
interface WidgetCouponDao {
    suspend fun getCoupons(idNo: String): List<PlaceCouponModel>
    fun observeCoupons(idNo: String): Flow<List<PlaceCouponModel>>

    /** Added and changed coupons are written, removed ones deleted, in one transaction. */
    suspend fun applyDiff(diff: DiffResult<PlaceCouponModel>)
}
