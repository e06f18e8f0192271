/*
 * One contract for coupon, brand and gift data, implemented by a remote side and a local side. The
 * observe, sync and save members describe stored data: flows of it, diffs to apply to it and
 * single records to write. Lookups, coupon actions, suggestions, merchant search and order info
 * stand beside them. Which side serves a member is settled only by which implementation overrides
 * it, so a caller must know the bound side before calling anything past the first four.
 */
package com.pririnor.payapp.feature.coupon.core.data

import app.coupon.model.BrandModel
import app.coupon.model.CouponAndBrandModel
import app.coupon.model.CouponFdsStatusModel
import app.coupon.model.CouponGiftInfoModel
import app.coupon.model.CouponModel
import app.coupon.model.NearbyMerchantResultModel
import app.coupon.model.SuggestedBrandModel
import com.pririnor.payapp.common.support.diff.DiffResult
import kotlinx.coroutines.flow.Flow
import app.coupon.model.CouponOrderInfoModel

/**
 * Bound twice (remote and local, see CouponRemoteBindingModule/CouponLocalBindingModule).
 * A member that only one side serves throws UnsupportedOperationException on the other,
 * as CouponRemoteDataSource.saveGiftInfo does.
 */
interface CouponDataSource {
    /**
     * These four have no body, so both sides must supply them.
     */
    suspend fun getBrands(): List<BrandModel>
    suspend fun getCoupons(): List<CouponModel>
    suspend fun getGiftInfo(productOrderNo: String, playerKey: String): CouponGiftInfoModel?
    suspend fun getCouponAndBrand(productOrderNo: String): CouponAndBrandModel?

    suspend fun observeBrands(): Flow<List<BrandModel>> = throw UnsupportedOperationException()
    /**
     * The throw sits in the function body, so calling this on a side that does not override it
     * fails at the call, before any flow exists to collect.
     */
    suspend fun observeCouponAndBrands(): Flow<List<CouponAndBrandModel>> = throw UnsupportedOperationException()
    suspend fun observeCouponAndBrand(productOrderNo: String): Flow<CouponAndBrandModel?> = throw UnsupportedOperationException()
    /**
     * The sync calls take a DiffResult, whose added, changed and removed lists carry what changed;
     * empty lists are possible.
     */
    suspend fun syncBrands(brandsDiff: DiffResult<BrandModel>): Unit = throw UnsupportedOperationException()
    suspend fun syncCoupons(couponsDiff: DiffResult<CouponModel>): Unit = throw UnsupportedOperationException()
    suspend fun saveCouponAndBrand(couponAndBrandModel: CouponAndBrandModel): Unit = throw UnsupportedOperationException()
    suspend fun saveCoupon(couponModel: CouponModel): Unit = throw UnsupportedOperationException()
    suspend fun saveGiftInfo(couponGiftInfo: CouponGiftInfoModel): Unit = throw UnsupportedOperationException()
    suspend fun getCouponByOrder(productOrderNo: String): CouponModel? = throw UnsupportedOperationException()
    suspend fun getCouponAndBrands(): List<CouponAndBrandModel> = throw UnsupportedOperationException()
    suspend fun getCouponCount(): Int = throw UnsupportedOperationException()

    /**
     * Coupon actions identified by productOrderNo; like the members above, they throw unless the
     * bound side overrides them.
     */
    suspend fun acceptCoupon(productOrderNo: String, fdsUuid: String): Unit = throw UnsupportedOperationException()
    suspend fun refuseCoupon(productOrderNo: String): Unit = throw UnsupportedOperationException()
    suspend fun checkFds(productOrderNo: String): CouponFdsStatusModel = throw UnsupportedOperationException()
    suspend fun getSuggestedBrands(): List<SuggestedBrandModel> = throw UnsupportedOperationException()
    /**
     * Latitude and longitude may be null, so a search can be made without a position; brandName
     * and limit are always required.
     */
    suspend fun searchNearbyMerchants(
        latitude: Double?,
        longitude: Double?,
        brandName: String,
        limit: Int,
    ): NearbyMerchantResultModel = throw UnsupportedOperationException()
    /**
     * senderId may be null, while productOrderNo is required.
     */
    suspend fun getOrderInfo(senderId: String?, productOrderNo: String): CouponOrderInfoModel = throw UnsupportedOperationException()
}
