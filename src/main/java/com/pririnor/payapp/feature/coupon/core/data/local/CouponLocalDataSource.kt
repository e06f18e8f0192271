/*
 * Reads and writes coupons, brands and gift info in a local database named "coupon". Each method
 * gets its DAO from couponDaoCache, whose builder opens that database. Coupon queries are scoped
 * to the signed-in user's id number from authState. Brand and gift-info queries take no user id.
 * Writes hand diffs or single models straight to the DAO.
 */
package com.pririnor.payapp.feature.coupon.core.data.local

import app.component.ComponentDefinition
import app.coupon.model.BrandModel
import app.coupon.model.CouponAndBrandModel
import app.coupon.model.CouponGiftInfoModel
import app.coupon.model.CouponModel
import auth.session2.AuthState
import auth.session2.requireAuthenticated
import com.pririnor.payapp.common.support.diff.DiffResult
import com.pririnor.payapp.core.storage.database.DatabaseProvider
import com.pririnor.payapp.core.support.ObjectCache
import com.pririnor.payapp.feature.coupon.core.data.CouponDataSource
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow

@ComponentDefinition
class CouponLocalDataSource @Inject constructor(
    private val authState: AuthState,
    private val databaseProvider: DatabaseProvider
) : CouponDataSource {

	companion object {
		private const val databaseName = "coupon"
	}

	/**
	 * The block builds the DAO when the cache needs a value. Destructive migration fallback means
	 * a schema change with no migration drops the stored rows instead of failing to open.
	 */
	private val couponDaoCache = ObjectCache {
        val couponDatabase = databaseProvider.getDatabase(databaseName, CouponDatabase::class.java) {
			fallbackToDestructiveMigration()
		}

		couponDatabase.couponDao()
    }

	override suspend fun observeBrands(): Flow<List<BrandModel>> {
		val couponDao = couponDaoCache.get()
		return couponDao.observeBrands()
	}

	@ExperimentalCoroutinesApi
	override suspend fun observeCouponAndBrands(): Flow<List<CouponAndBrandModel>> {
		// The signed-in user's id number is read when the flow is collected
		return flow {
			// The upstream emits exactly one value, so flatMapLatest switches once to the DAO's
			// flow, and updates come only from that flow for as long as it is collected.
			emit(authState.requireAuthenticated().idNo)
		}.flatMapLatest { userIdNo ->
			getCouponDao().observeCouponAndBrands(userIdNo)
		}
	}

	@ExperimentalCoroutinesApi
	override suspend fun observeCouponAndBrand(productOrderNo: String): Flow<CouponAndBrandModel?> {
		return flow {
			// This follows the same one-shot pattern as observeCouponAndBrands, narrowed by order
			// number; the DAO flow's value is nullable.
			emit(authState.requireAuthenticated().idNo)
		}.flatMapLatest { userIdNo ->
			getCouponDao().observeCouponAndBrand(userIdNo, productOrderNo)
		}
	}

	// Actions
	override suspend fun syncBrands(brandsDiff: DiffResult<BrandModel>) {
		val couponDao = couponDaoCache.get()
		// How added, changed or removed brands in the diff become rows is left entirely to the
		// DAO.
		couponDao.applyBrandsDiff(brandsDiff)
	}

	override suspend fun syncCoupons(couponsDiff: DiffResult<CouponModel>) {
		val couponDao = couponDaoCache.get()
		couponDao.applyCouponsDiff(couponsDiff)
	}

	override suspend fun saveCouponAndBrand(couponAndBrandModel: CouponAndBrandModel) {
		val couponDao = couponDaoCache.get()
		// Insert-or-replace means saving a model whose key already exists overwrites the stored
		// row rather than failing.
		couponDao.insertOrReplaceCouponAndBrand(couponAndBrandModel)
	}

	override suspend fun saveCoupon(couponModel: CouponModel) {
		val couponDao = couponDaoCache.get()
		couponDao.insertOrReplaceCoupon(couponModel)
	}

	override suspend fun saveGiftInfo(couponGiftInfo: CouponGiftInfoModel) {
		val couponDao = couponDaoCache.get()
		couponDao.insertOrReplaceCouponGiftInfo(couponGiftInfo)
	}

	// get / getCount / 지금 당장만 coupon 정보가 필요한 경우
	override suspend fun getCouponAndBrand(productOrderNo: String): CouponAndBrandModel? {
		// The lookup is keyed by both the authenticated id number and the order number.
		val authenticated = authState.requireAuthenticated()
		val couponDao = getCouponDao()
		return couponDao.getCouponAndBrand(authenticated.idNo, productOrderNo)
	}

	override suspend fun getCouponByOrder(productOrderNo: String): CouponModel? {
		val authenticated = authState.requireAuthenticated()
		val couponDao = getCouponDao()
		return couponDao.getCoupon(authenticated.idNo, productOrderNo)
	}

	override suspend fun getBrands(): List<BrandModel> {
		val couponDao = getCouponDao()
		// Brands are read without any user id, unlike the coupon queries.
		return couponDao.getBrands()
	}

	override suspend fun getCoupons(): List<CouponModel> {
		val authenticated = authState.requireAuthenticated()
		val couponDao = getCouponDao()
        return couponDao.getCoupons(authenticated.idNo)
	}

	override suspend fun getCouponAndBrands(): List<CouponAndBrandModel> {
		val authenticated = authState.requireAuthenticated()
		val couponDao = getCouponDao()
		return couponDao.getCouponAndBrands(authenticated.idNo)
	}

	override suspend fun getCouponCount(): Int {
		val authenticated = authState.requireAuthenticated()
		val couponDao = getCouponDao()
		return couponDao.getCouponCount(authenticated.idNo)
	}

	override suspend fun getGiftInfo(productOrderNo: String, playerKey: String): CouponGiftInfoModel? {
		val couponDao = getCouponDao()
		// Gift info is keyed only by order number and player key, with no authentication check.
		return couponDao.getGiftInfo(productOrderNo, playerKey)
	}

	private suspend fun getCouponDao(): CouponDao {
		// This resolves to the same cached DAO that the sync and save methods fetch directly.
		return couponDaoCache.get()
	}
}
