package com.pririnor.payapp.feature.coupon.core.data.local.widget

import androidx.room.Dao
import app.coupon.model.OnSiteCouponModel
import com.pririnor.payapp.common.support.diff.DiffResult
import kotlinx.coroutines.flow.Flow

/** The on-site coupons (onsiteCoupon table) of the coupon database, read per user (user_key = idNo). */
@Dao
interface BrandDao {
    /** Added and changed coupons are written, removed ones deleted, in one transaction. */
    suspend fun applyDiff(diff: DiffResult<OnSiteCouponModel>)
    suspend fun getCoupons(idNo: String): List<OnSiteCouponModel>
    fun observeCoupons(idNo: String): Flow<List<OnSiteCouponModel>>
    suspend fun getNewlyAddedCoupons(idNo: String): List<OnSiteCouponModel>
    suspend fun getCoupon(idNo: String, couponNo: String): OnSiteCouponModel

    /** Sets the coupon's status; a null newlyAdded leaves that flag as it is. */
    suspend fun updateStatus(idNo: String, couponNo: String, statusCode: String, newlyAdded: Boolean?)
    suspend fun clearNewlyAdded(idNo: String)
}
