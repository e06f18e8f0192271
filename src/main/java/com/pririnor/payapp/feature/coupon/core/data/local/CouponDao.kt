package com.pririnor.payapp.feature.coupon.core.data.local

import androidx.room.Dao
import app.coupon.model.BrandModel
import app.coupon.model.CouponAndBrandModel
import app.coupon.model.CouponGiftInfoModel
import app.coupon.model.CouponModel
import com.pririnor.payapp.common.support.diff.DiffResult
import kotlinx.coroutines.flow.Flow

/**
 * Coupons, brands and gift info of the coupon database. Coupon reads are limited to one user
 * (user_key = idNo); brands and gift info are shared by all users.
 */
@Dao
interface CouponDao {
    fun observeBrands(): Flow<List<BrandModel>>
    fun observeCouponAndBrands(idNo: String): Flow<List<CouponAndBrandModel>>
    fun observeCouponAndBrand(idNo: String, productOrderNo: String): Flow<CouponAndBrandModel?>

    /** Added and changed brands are written, removed ones deleted, in one transaction. */
    suspend fun applyBrandsDiff(diff: DiffResult<BrandModel>)

    /** Added and changed coupons are written, removed ones deleted, in one transaction. */
    suspend fun applyCouponsDiff(diff: DiffResult<CouponModel>)

    /** Writes the coupon and, when there is one, its brand. */
    suspend fun insertOrReplaceCouponAndBrand(couponAndBrand: CouponAndBrandModel)
    suspend fun insertOrReplaceCoupon(coupon: CouponModel)
    suspend fun insertOrReplaceCouponGiftInfo(giftInfo: CouponGiftInfoModel)

    suspend fun getCouponAndBrand(idNo: String, productOrderNo: String): CouponAndBrandModel?
    suspend fun getCoupon(idNo: String, productOrderNo: String): CouponModel?
    suspend fun getBrands(): List<BrandModel>
    suspend fun getCoupons(idNo: String): List<CouponModel>
    suspend fun getCouponAndBrands(idNo: String): List<CouponAndBrandModel>
    suspend fun getCouponCount(idNo: String): Int

    /** The gift info of an order; the player key is the gift info's id. */
    suspend fun getGiftInfo(productOrderNo: String, playerKey: String): CouponGiftInfoModel?
}
