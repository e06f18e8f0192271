/*
 * Declares the coupon feature's data contract. Suspend calls fetch or change coupons, gift cards,
 * on-site coupons, pending tasks and cached state, and the observe calls return Flows for live
 * updates. Callers either take a snapshot, such as getCoupons, or collect a stream, such as
 * observeCoupons, over the same kinds of entities. Pending tasks are added, looked up, completed
 * or cancelled by product order number.
 */
package app.coupon

import app.agreement.Agreement
import app.coupon.model.CouponPendingTask
import com.pririnor.payapp.feature.coupon.core.domain.entity.Brand
import com.pririnor.payapp.feature.coupon.core.domain.entity.CouponAndBrand
import com.pririnor.payapp.feature.coupon.core.domain.entity.CouponFdsStatus
import com.pririnor.payapp.feature.coupon.core.domain.entity.CouponGiftInfo
import com.pririnor.payapp.feature.coupon.core.domain.entity.CouponListItem
import com.pririnor.payapp.feature.coupon.core.domain.entity.CouponPendingTaskStatus
import com.pririnor.payapp.feature.coupon.core.domain.entity.CouponPendingTaskType
import com.pririnor.payapp.feature.coupon.core.domain.entity.GiftCard
import com.pririnor.payapp.feature.coupon.core.domain.entity.NearbyCouponGroupList
import com.pririnor.payapp.feature.coupon.core.domain.entity.NearbyMerchantResult
import com.pririnor.payapp.feature.coupon.core.domain.entity.OnSiteCoupon
import com.pririnor.payapp.feature.coupon.core.domain.entity.PlaceCoupon
import com.pririnor.payapp.feature.coupon.core.domain.entity.SuggestedBrand
import kotlinx.coroutines.flow.Flow

interface CouponRepository {
  suspend fun getAgreementTerms(): Map<String, List<String>>

  suspend fun getPartnerBrands(
    partner: String,
    countryCode: String
  ): List<CouponListItem>

  suspend fun getCouponBrands(): List<Brand>

  suspend fun getCouponSummaries(): List<SuggestedBrand>

  suspend fun hasCouponsToReceive(): Boolean

  suspend fun getCouponConfig(): Agreement

  suspend fun syncCoupons()

  suspend fun getCouponCount(): Int

  /**
   * Coordinates here are nullable strings, unlike findNearbyStores, which takes nullable doubles;
   * both calls take a limit.
   */
  suspend fun findNearbyBrands(
    latitude: String?,
    longitude: String?,
    partner: String,
    country: String,
    limit: Int,
  ): NearbyCouponGroupList

  /**
   * The result is nullable, so callers must handle an order that has no coupon.
   */
  suspend fun getCouponByOrder(productOrderNo: String): CouponAndBrand?

  suspend fun getCouponInfo(productOrderNo: String): CouponFdsStatus

  suspend fun cancelOrderCoupon(productOrderNo: String)

  suspend fun submitFdsUuid(productOrderNo: String, fdsUuid: String)

  suspend fun addPendingTask(task: CouponPendingTask)

  suspend fun getOnSiteCoupons(): List<OnSiteCoupon>

  suspend fun getOnSiteCoupon(couponNo: String): OnSiteCoupon

  suspend fun getPolicyMap(): Map<String, List<String>>

  suspend fun getGiftCards(): List<GiftCard>

  suspend fun getGiftCard(giftSeq: Long): GiftCard

  suspend fun acceptGiftCard(giftSeq: Long)

  suspend fun syncGiftCards()

  suspend fun getCouponPlayerInfo(
    productOrderNo: String,
    playerKey: String,
  ): CouponGiftInfo

  /**
   * sessionKey may be null, while giftSeq is always required to name the card.
   */
  suspend fun receiveGiftCard(
    giftSeq: Long,
    sessionKey: String?,
  )

  suspend fun findNearbyStores(
    latitude: Double?,
    longitude: Double?,
    brandName: String,
    limit: Int,
  ): NearbyMerchantResult

  suspend fun disconnectServer()

  suspend fun clearPendingTasks()

  /**
   * Status is nullable while type is not, and the return type is non-null, so a lookup that finds
   * nothing cannot be reported as null.
   */
  suspend fun getPendingTask(
    productOrderNo: String,
    type: CouponPendingTaskType,
    status: CouponPendingTaskStatus?,
  ): CouponPendingTask

  suspend fun clearLocalCache()

  suspend fun deleteCoupon(couponNo: String)

  suspend fun getUsableCoupons(): List<PlaceCoupon>

  suspend fun deleteAllCoupons()

  suspend fun refreshCoupons()

  suspend fun fetchOnSiteCoupons(): List<OnSiteCoupon>

  suspend fun completePendingTask(productOrderNo: String)

  suspend fun cancelPendingTask(productOrderNo: String)

  suspend fun clearAllData()

  suspend fun getCoupons(): List<CouponAndBrand>

  /**
   * Each observe function is itself suspend, so even obtaining the Flow needs a coroutine, and
   * values arrive only while the returned Flow is collected.
   */
  suspend fun observeCoupons(): Flow<List<CouponAndBrand>>

  suspend fun observeCouponCount(): Flow<Int>

  suspend fun observeCouponBrands(): Flow<List<Brand>>

  suspend fun observePendingCount(): Flow<Int>

  suspend fun observeUnusedCount(): Flow<Int>

  suspend fun observeCouponByOrder(productOrderNo: String): Flow<CouponAndBrand?>

  suspend fun observeOnSiteCoupons(): Flow<List<OnSiteCoupon>>

  suspend fun observeGiftCards(): Flow<List<GiftCard>>

  suspend fun observeUsableCoupons(): Flow<List<PlaceCoupon>>

  suspend fun clearCoupons()

  suspend fun resetLocalState()

  suspend fun resetCouponState()
}
